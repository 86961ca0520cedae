/*
 * Integer identifiers for two color resources, held as constants.
 */
package com.brilaria.lazyprofit;

public final class R$color {
    public static final int colorAccent      = 0x7f060227;
    public static final int colorBackground  = 0x7f060228;
}
