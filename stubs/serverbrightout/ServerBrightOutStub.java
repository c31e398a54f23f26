/*
 * Stand-in for server-bright-out, which can't be had here. It keeps its state in memory.
 */
package serverbrightout;

import com.fenlenex.bright.domain.model.req.BindReq;
import com.fenlenex.bright.domain.vo.*;

import java.util.*;
import java.util.concurrent.*;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.web.bind.annotation.*;

import static org.springframework.util.StringUtils.hasText;

@SpringBootApplication
@RestController
public class ServerBrightOutStub {

    private static final Logger LOGGER = LoggerFactory.getLogger(ServerBrightOutStub.class);

    private final Map<String, String> bindings = new ConcurrentHashMap<>();

    /** storeId -> trade logs, displayNo -> notices */
    public final Map<String, List<Object>> received = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        new SpringApplicationBuilder(ServerBrightOutStub.class).properties("server.port=18080").run(args);
    }

    @PostMapping("/bind/bindDisplay")
    public boolean bindDisplay(@RequestBody BindReq bindReq) {
        LOGGER.info("bindDisplay {}", bindReq);
        String storeId = bindReq.storeId();
        return hasText(bindReq.displayNo()) && hasText(storeId)
                && storeId.equals(bindings.computeIfAbsent(bindReq.displayNo(), k -> storeId));
    }

    @PostMapping("/bind/qrCodeScan")
    public Display qrCodeScan(@RequestBody BindReq bindReq) {
        LOGGER.info("qrCodeScan {}", bindReq);
        String displayNo = bindReq.displayNo();
        return hasText(displayNo) ? new Display(displayNo, bindings.get(displayNo)) : null;
    }

    @PostMapping("/notice/sendTradeLog")
    public boolean sendTradeLog(@RequestBody TradeLog tradeLog) {
        LOGGER.info("sendTradeLog {}", tradeLog);
        return hasText(tradeLog.storeId()) && hasText(tradeLog.tradeNo())
                && received.computeIfAbsent(tradeLog.storeId(), k -> new CopyOnWriteArrayList<>()).add(tradeLog);
    }

    @PostMapping("/notice/noticeGetNewPlu")
    public boolean noticeGetNewPlu(@RequestParam String storeId) {
        LOGGER.info("noticeGetNewPlu {}", storeId);
        return bindings.containsValue(storeId);
    }

    @PostMapping("/notice/{notice}")
    public boolean noticeClear(@PathVariable String notice, @RequestParam String displayNo) {
        LOGGER.info("{} {}", notice, displayNo);
        return bindings.containsKey(displayNo)
                && received.computeIfAbsent(displayNo, k -> new CopyOnWriteArrayList<>()).add(notice);
    }
}
