package com.ralrobex.av;

/**
 * Holds six named int constants; the values do not follow the order of the names.
 */
public final class R$color {
    public static final int color01 = 2131099706;
    public static final int color02 = 2131099693;
    public static final int color03 = 2131099690;
    public static final int color04 = 2131099689;
    public static final int color05 = 2131099680;
    public static final int color06 = 2131099679;
}
