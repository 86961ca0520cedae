/*
 * Lists attribute resource ids as int constants, one per field, and no two fields share a value.
 * Each is a static final int set from a literal, so Java copies the number into any class that
 * reads it. A changed value reaches those classes only after they are recompiled.
 */
package com.google.android.material;

public final class R$attr {
    public static final int astkketët = 2130968849;
    public static final int bakkëkmë = 2130968774;
    public static final int bbaëhser = 2130970147;
    public static final int bbërrrakh = 2130970200;
    public static final int bskm = 2130968848;
    public static final int eb = 2130968839;
    public static final int emënrek = 2130969358;
    public static final int etabentë = 2130970165;
    public static final int eënbk = 2130968759;
    public static final int hasnkkëe = 2130968852;
    public static final int hbantk = 2130970082;
    public static final int hbëmkekë = 2130970079;
    /**
     * The value 2130969437 is also slot 5 of the R$styleable.ekëbsrast array, which ties this
     * attribute id to a position there.
     */
    public static final int hë = 2130969437;
    public static final int hënëmes = 2130968746;
    public static final int hëtëke = 2130969941;
    public static final int ka = 2130968971;
    public static final int kr = 2130969370;
    public static final int lannovel = 2130970083;
    public static final int mkkkts = 2130968855;
    public static final int nnban = 2130970127;
    public static final int rekekb = 2130968693;
    public static final int tneë = 2130969376;
    public static final int tnmnns = 2130969375;
    public static final int ttëba = 2130970162;
    public static final int tër = 2130968671;
    public static final int ëa = 2130970081;
    public static final int ëmëah = 2130970080;
    public static final int ënrëab = 2130968970;
    public static final int ërtrnëbs = 2130969357;
    public static final int ëteëses = 2130968840;
    public static final int ëëhtës = 2130968645;
    public static final int ëëmhë = 2130969110;
    public static final int ëëseët = 2130968968;
}
