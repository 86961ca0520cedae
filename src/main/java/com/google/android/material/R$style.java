/*
 * Holds eighteen style resource ids as int constants, each distinct within this class.
 */
package com.google.android.material;

public final class R$style {
    public static final int astkketët = 2131886831;
    public static final int bakkëkmë = 2131886808;
    public static final int bskm = 2131886822;
    public static final int eb = 2131886809;
    public static final int emënrek = 2131886925;
    public static final int eënbk = 2131886802;
    public static final int hasnkkëe = 2131886849;
    public static final int hënëmes = 2131886735;
    public static final int ka = 2131886863;
    public static final int mkkkts = 2131886845;
    /**
     * rekekb (2131886571) and tër (2131886570) are adjacent numbers but separate styles, and
     * nothing here supports deriving one from the other by arithmetic.
     */
    public static final int rekekb = 2131886571;
    public static final int tër = 2131886570;
    public static final int ënrëab = 2131886856;
    public static final int ërtrnëbs = 2131886920;
    public static final int ëteëses = 2131886810;
    public static final int ëëhtës = 2131886506;
    public static final int ëëmhë = 2131886864;
    public static final int ëëseët = 2131886855;
}
