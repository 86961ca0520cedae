/*
 * Integer identifiers for views, looked up by code to find or target a view. Each is a
 * compile-time constant, so its value is inlined wherever it is used. VipBuyActivity passes
 * fragmentContainer to a fragment transaction to place its web fragment.
 */
package com.brilaria.lazyprofit;

public final class R$id {
    public static final int dragHandler   = 0x7f0907b8;
    public static final int bottomBar     = 0x7f0905ed;
    public static final int imageBanner   = 0x7f090603;
    public static final int titleText     = 0x7f0905f3;
    public static final int textPrice     = 0x7f09093c;
    public static final int buttonCancel  = 0x7f0902ce;
    public static final int buttonConfirm = 0x7f0907be;
    public static final int contentView   = 0x7f0909a2;
    public static final int backgroundView= 0x7f0902c9;
    /**
     * The web fragment replaces whatever is held in the view with this identifier.
     */
    public static final int fragmentContainer = 0x7f090220;
    public static final int toolbar       = 0x7f090865;
    public static final int recyclerList  = 0x7f090959;
    public static final int headerView    = 0x7f0907bf;
    public static final int footerView    = 0x7f0909a1;
    public static final int listHeader    = 0x7f09095a;
    public static final int closeButton   = 0x7f0901ee;
    public static final int progressBar   = 0x7f090836;
    public static final int loadingView   = 0x7f0908bc;
    public static final int errorView     = 0x7f0905f8;
    public static final int rootLayout    = 0x7f090128;
    public static final int retryButton   = 0x7f090866;
    public static final int emptyView     = 0x7f0907c6;
}
