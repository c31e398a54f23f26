/*
 * Request naming a display and a store; qrCodeScan sends a null store.
 */
package com.fenlenex.bright.domain.model.req;

public record BindReq(String displayNo, String storeId) {
}
