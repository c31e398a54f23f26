/*
 * Fallback for the outbound client. Each method logs an error naming the remote service and the
 * operation, then returns a failure value without calling anything else.
 */
package com.fenlenex.brightout.client.hystrix;

import com.fenlenex.bright.domain.model.req.BindReq;
import com.fenlenex.bright.domain.vo.Display;
import com.fenlenex.bright.domain.vo.TradeLog;
import com.fenlenex.brightout.client.BrightOutClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Registered as a bean so that Feign can find it as the fallback instance.
 */
@Component
public class BrightOutClientHystrix implements BrightOutClient{

    private static final Logger LOGGER = LoggerFactory.getLogger(BrightOutClientHystrix.class);

    @Override
    public boolean sendTradeLog(TradeLog tradeLog) {

        // Only the operation name is logged, not the trade log that failed to send.
        LOGGER.error("server-bright-out / sendTradeLog : 断路器异常！");
        // Callers cannot tell this false from a false returned by the remote service.
        return false;
    }

    @Override
    public boolean noticeGetNewPlu(String storeId) {
        LOGGER.error("server-bright-out / noticeGetNewPlu : 断路器异常！");
        return false;
    }

    @Override
    public boolean bindDisplay(BindReq bindReq) {
        LOGGER.error("server-bright-out / bindDisplay : 断路器异常！");
        return false;
    }

    @Override
    public Display qrCodeScan(BindReq bindReq) {
        LOGGER.error("server-bright-out / qrCodeScan : 断路器异常！");
        // Returns null rather than an empty Display, so scan callers must check for null.
        return null;
    }

    @Override
    public boolean noticeClearCache(String displayNo) {
        LOGGER.error("server-bright-out / noticeClearCache : 断路器异常！");
        return false;
    }

    @Override
    public boolean noticeClearAllFresh(String displayNo) {
        LOGGER.error("server-bright-out / noticeClearAllFresh : 断路器异常！");
        return false;
    }

    @Override
    public boolean noticeClearCacheGetQrCode(String displayNo) {
        LOGGER.error("server-bright-out / noticeClearCacheGetQrCode : 断路器异常！");
        return false;
    }


}
