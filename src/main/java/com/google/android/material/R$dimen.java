/*
 * Holds dimension resource ids as compile-time int constants, one per field, and Java inlines each
 * number into the classes that read it. The values span 2131165291 (ëëhtës) to 2131166126 (ër), a
 * band above every id in R$attr.
 */
package com.google.android.material;

public final class R$dimen {
    public static final int aekktës = 2131166011;
    public static final int astkketët = 2131165337;
    public static final int bakkëkmë = 2131165330;
    public static final int bbaëhser = 2131165950;
    public static final int bbërrrakh = 2131165988;
    public static final int bmbhks = 2131166103;
    /**
     * bskm is 2131165336 here, 2130968848 in R$attr and 2131297802 in R$id; a class and a name
     * together pick an id, not the name alone.
     */
    public static final int bskm = 2131165336;
    public static final int eb = 2131165331;
    public static final int emënrek = 2131165927;
    public static final int etabentë = 2131165956;
    public static final int eënbk = 2131165316;
    public static final int hasnkkëe = 2131165910;
    public static final int hbantk = 2131165947;
    public static final int hbëmkekë = 2131165933;
    public static final int hmsstërm = 2131165997;
    public static final int hrrskk = 2131165996;
    public static final int hë = 2131165931;
    public static final int hënëmes = 2131165311;
    public static final int hëtëke = 2131165932;
    public static final int ka = 2131165924;
    public static final int kmëmsës = 2131166013;
    public static final int kr = 2131165928;
    public static final int ktëah = 2131165995;
    public static final int mhsarn = 2131166009;
    public static final int lannovel = 2131165948;
    public static final int mkkkts = 2131165911;
    public static final int mën = 2131165989;
    public static final int nnban = 2131165949;
    public static final int rekekb = 2131165310;
    public static final int rhbhkmëet = 2131166035;
    /**
     * rëts, shb, ënkm and ëenssb appear here and as small index values in R$styleable, but not in
     * R$attr, so no attribute id shares these names; the styleable values are array positions, not
     * dimensions.
     */
    public static final int rëts = 2131166115;
    public static final int shb = 2131166125;
    public static final int sëëëeën = 2131166010;
    public static final int tneë = 2131165930;
    public static final int tnmnns = 2131165929;
    public static final int ttëba = 2131165954;
    public static final int të = 2131166038;
    public static final int tër = 2131165306;
    public static final int ëa = 2131165940;
    public static final int ëenssb = 2131166124;
    public static final int ëkëna = 2131165991;
    public static final int ëmëah = 2131165939;
    public static final int ënkm = 2131166123;
    public static final int ënrëab = 2131165917;
    public static final int ër = 2131166126;
    public static final int ërhëa = 2131166036;
    public static final int ërnhë = 2131166012;
    public static final int ërtrnëbs = 2131165926;
    public static final int ëteëses = 2131165334;
    public static final int ëëhtës = 2131165291;
    public static final int ëëmhë = 2131165925;
    public static final int ëëseët = 2131165912;
    public static final int ëëëën = 2131166069;
}
