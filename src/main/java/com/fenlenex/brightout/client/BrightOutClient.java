/*
 * Declarative Feign client for the service registered as server-bright-out, which turns each
 * method call into an HTTP POST. Trade logs and bind requests are sent as request bodies, while
 * store and display numbers are sent as named request parameters. The remote response becomes a
 * boolean result, or a Display for a QR-code scan. When the circuit-breaker fallback is triggered,
 * the fallback bean answers instead, with false or null.
 */
package com.fenlenex.brightout.client;

import com.fenlenex.bright.domain.model.req.BindReq;
import com.fenlenex.bright.domain.vo.Display;
import com.fenlenex.bright.domain.vo.TradeLog;
import com.fenlenex.brightout.client.hystrix.BrightOutClientHystrix;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The value is a service name, not a URL, so the host is resolved through service discovery. The
 * fallback class must be a Spring bean that implements this interface, which is why that class is
 * annotated as a component.
 */
@FeignClient(value = "server-bright-out",fallback = BrightOutClientHystrix.class)
public interface BrightOutClient {

    /**
     * 同步交易流水
     * */
    @RequestMapping(value = "/notice/sendTradeLog", method = RequestMethod.POST)
    boolean sendTradeLog(@RequestBody TradeLog tradeLog);

    /**
     * 通知对方商户有新品添加
     * */
    @RequestMapping(value = "/notice/noticeGetNewPlu", method = RequestMethod.POST)
    boolean noticeGetNewPlu(@RequestParam("storeId") String storeId);

    /**
     * 绑定屏幕
     * */
    @RequestMapping(value = "/bind/bindDisplay", method = RequestMethod.POST)
    boolean bindDisplay(@RequestBody BindReq bindReq);

    /**
     * 扫描二维码
     * */
    @RequestMapping(value = "/bind/qrCodeScan", method = RequestMethod.POST)
    Display qrCodeScan(@RequestBody BindReq bindReq);

    /**
     * 清理单个屏幕缓存
     * */
    @RequestMapping(value = "/notice/noticeClearCache", method = RequestMethod.POST)
    boolean noticeClearCache(@RequestParam("displayNo")String displayNo);

    /**
     * 清理单个屏幕得所有项
     * */
    @RequestMapping(value = "/notice/noticeClearAllFresh", method = RequestMethod.POST)
    boolean noticeClearAllFresh(@RequestParam("displayNo")String displayNo);

    /**
     * 清理二维码和图片
     * */
    @RequestMapping(value = "/notice/noticeClearCacheGetQrCode", method = RequestMethod.POST)
    boolean noticeClearCacheGetQrCode(@RequestParam("displayNo") String displayNo);

}
