/*
 * Integer identifiers for string resources such as the app name, price, loading, error and
 * empty-state texts, held as constants.
 */
package com.brilaria.lazyprofit;

public final class R$string {
    public static final int stringAppName = 0x7f1103ef;
    public static final int stringPrice = 0x7f1103f1;
    public static final int stringLoading = 0x7f1103f3;
    public static final int stringError = 0x7f1103f4;
    public static final int stringConfirm= 0x7f1103fa;
    public static final int stringTitleVip = 0x7f1103f7;
    public static final int stringHint = 0x7f1103f8;
    public static final int stringDetail = 0x7f1103f9;
    public static final int stringEmpty  = 0x7f110070;
}
