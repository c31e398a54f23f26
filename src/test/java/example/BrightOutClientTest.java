/*
 * Runs the stub server and the client application in one JVM and checks each client call against
 * the stub's in-memory state. Both contexts start once for the whole class and share one binding
 * map. Each test therefore uses its own ids (d1/s1, d2/s2 and so on), so that results don't depend
 * on test order.
 */
package example;

import com.fenlenex.bright.domain.model.req.BindReq;
import com.fenlenex.bright.domain.vo.*;
import com.fenlenex.brightout.client.BrightOutClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.system.*;
import org.springframework.context.ConfigurableApplicationContext;
import serverbrightout.ServerBrightOutStub;

import static org.assertj.core.api.Assertions.assertThat;

@ExtendWith(OutputCaptureExtension.class)
class BrightOutClientTest {

    /**
     * Port 0 lets the server pick a free port, which it then publishes as local.server.port.
     */
    static ConfigurableApplicationContext stubContext = SpringApplication.run(ServerBrightOutStub.class, "--server.port=0");
    static ServerBrightOutStub stub = stubContext.getBean(ServerBrightOutStub.class);
    /**
     * Static initializers run top to bottom, so the port is read only after the stub has started.
     */
    static BrightOutClient client = BrightOutExample.start("--server-bright-out=http://localhost:"
            + stubContext.getEnvironment().getProperty("local.server.port")).getBean(BrightOutClient.class);

    @Test
    void bindDisplay() {
        assertThat(client.bindDisplay(new BindReq("d1", "s1"))).isTrue();
    }

    @Test
    void qrCodeScan() {
        client.bindDisplay(new BindReq("d2", "s2"));
        // The stub looks the store up from the display number alone, so a null storeId still
        // yields s2.
        assertThat(client.qrCodeScan(new BindReq("d2", null))).isEqualTo(new Display("d2", "s2"));
    }

    @Test
    void sendTradeLog() {
        TradeLog tradeLog = new TradeLog("s3", "t3");
        assertThat(client.sendTradeLog(tradeLog)).isTrue();
        assertThat(stub.received.get("s3")).containsExactly(tradeLog);
    }

    @Test
    void noticeGetNewPlu() {
        client.bindDisplay(new BindReq("d4", "s4"));
        // The stub answers true only while some display is bound to s4, hence the bind first.
        assertThat(client.noticeGetNewPlu("s4")).isTrue();
    }

    @Test
    void clearNotices() {
        client.bindDisplay(new BindReq("d5", "s5"));
        client.noticeClearCache("d5");
        client.noticeClearAllFresh("d5");
        client.noticeClearCacheGetQrCode("d5");
        // containsExactly also checks order, so the three notices must arrive in call order; each
        // is accepted only because d5 was bound first.
        assertThat(stub.received.get("d5")).containsExactly("noticeClearCache", "noticeClearAllFresh", "noticeClearCacheGetQrCode");
    }

    @Test
    void fallbackWhenServerIsDown(CapturedOutput output) {
        // Nothing listens on port 0, so every call fails; the output must show qrCodeScan as null
        // and no result printed as true.
        BrightOutExample.main(new String[] {"s6", "d6", "t6", "--server-bright-out=http://localhost:0"});
        assertThat(output).contains("qrCodeScan: null", "server-bright-out / noticeClearCacheGetQrCode").doesNotContain(": true");
    }
}
