/*
 * Result of a QR scan: a display and its bound store.
 */
package com.fenlenex.bright.domain.vo;

public record Display(String displayNo, String storeId) {
}
