/*
 * Starts a small non-web Spring Boot application with the bright-out client configuration and
 * calls each client method once, printing the results. The test also uses start on its own to
 * obtain the client bean.
 */
package example;

import com.fenlenex.bright.domain.model.req.BindReq;
import com.fenlenex.bright.domain.vo.TradeLog;
import com.fenlenex.brightout.BrightOutConfig;
import com.fenlenex.brightout.client.BrightOutClient;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Import;

/** A consuming service. Arguments: storeId displayNo tradeNo, and optionally --server-bright-out=URI. */
@SpringBootApplication
@Import(BrightOutConfig.class)
public class BrightOutExample {

    /**
     * The simple-discovery entry maps the name server-bright-out to the --server-bright-out value,
     * or to localhost:18080 when that is absent. Circuit breaking is on, with resilience4j's time
     * limiter and thread pool switched off.
     */
    public static ConfigurableApplicationContext start(String... args) {
        return new SpringApplicationBuilder(BrightOutExample.class).properties("spring.main.web-application-type=none",
                "spring.cloud.openfeign.circuitbreaker.enabled=true",
                "spring.cloud.circuitbreaker.resilience4j.disable-time-limiter=true",
                "spring.cloud.circuitbreaker.resilience4j.disable-thread-pool=true",
                "spring.cloud.discovery.client.simple.instances.server-bright-out[0].uri=${server-bright-out:http://localhost:18080}")
                .run(args);
    }

    public static void main(String[] args) {
        BrightOutClient client = start(args).getBean(BrightOutClient.class);
        // Arguments are positional: args[0] is the store, args[1] the display and args[2] the
        // trade number, so any --option must follow them. BindReq takes the display first.
        BindReq bindReq = new BindReq(args[1], args[0]);
        // printf arguments are evaluated left to right, so the display is bound before the scan
        // and the notices run.
        System.out.printf("bindDisplay: %s%nqrCodeScan: %s%nsendTradeLog: %s%nnoticeGetNewPlu: %s%nnoticeClearCache: %s%n"
                + "noticeClearAllFresh: %s%nnoticeClearCacheGetQrCode: %s%n", client.bindDisplay(bindReq),
                client.qrCodeScan(bindReq), client.sendTradeLog(new TradeLog(args[0], args[2])), client.noticeGetNewPlu(args[0]),
                client.noticeClearCache(args[1]), client.noticeClearAllFresh(args[1]), client.noticeClearCacheGetQrCode(args[1]));
    }
}
