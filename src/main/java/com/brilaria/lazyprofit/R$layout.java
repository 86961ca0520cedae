/*
 * Integer identifiers for layout resources, one constant per screen, dialog, header or list item
 * layout.
 */
package com.brilaria.lazyprofit;

public final class R$layout {
    public static final int activityMain = 0x7f0c014e;
    public static final int fragmentTabSample = 0x7f0c0063;
    public static final int layoutDetail = 0x7f0c014f;
    public static final int layoutDialog = 0x7f0c0150;
    public static final int layoutHeader = 0x7f0c0153;
    public static final int layoutItem = 0x7f0c0154;
}
