/*
 * Holds nineteen layout resource ids as int constants, each value distinct within this class.
 */
package com.google.android.material;

public final class R$layout {
    public static final int astkketët = 2131493431;
    public static final int bakkëkmë = 2131493426;
    public static final int bskm = 2131493430;
    public static final int eb = 2131493427;
    public static final int emënrek = 2131493467;
    public static final int eënbk = 2131493234;
    public static final int hasnkkëe = 2131493432;
    public static final int hënëmes = 2131493233;
    public static final int ka = 2131493458;
    public static final int kr = 2131493468;
    /**
     * mkkkts here is a single layout id, while R$styleable.mkkkts is an 18-entry attribute array.
     */
    public static final int mkkkts = 2131493453;
    public static final int rekekb = 2131493232;
    public static final int tër = 2131493225;
    public static final int ënrëab = 2131493456;
    public static final int ërtrnëbs = 2131493462;
    public static final int ëteëses = 2131493428;
    public static final int ëëhtës = 2131493224;
    public static final int ëëmhë = 2131493461;
    public static final int ëëseët = 2131493454;
}
