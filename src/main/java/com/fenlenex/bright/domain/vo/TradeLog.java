/*
 * Trade record sent for a store, identified by its trade number.
 */
package com.fenlenex.bright.domain.vo;

public record TradeLog(String storeId, String tradeNo) {
}
