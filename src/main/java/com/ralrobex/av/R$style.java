package com.ralrobex.av;

/**
 * Holds two named int constants that are inlined wherever they are used.
 */
public final class R$style {
    public static final int style01 = 2131886932;
    public static final int style02 = 2131886931;
}
