/*
 * Holds view id resource numbers as compile-time int constants, which Java copies into each class
 * that reads them, so editing a value here affects callers only once they are rebuilt. Values run
 * from 2131296522 (ëëhtës) to 2131298224 (ërnhë).
 */
package com.google.android.material;

public final class R$id {
    public static final int aekktës = 2131298223;
    public static final int astkketët = 2131297803;
    public static final int bakkëkmë = 2131297798;
    public static final int bbaëhser = 2131297850;
    public static final int bbërrrakh = 2131298114;
    public static final int bskm = 2131297802;
    public static final int eb = 2131297799;
    public static final int emënrek = 2131297830;
    public static final int etabentë = 2131298049;
    public static final int eënbk = 2131296692;
    public static final int hasnkkëe = 2131297805;
    public static final int hbantk = 2131297843;
    public static final int hbëmkekë = 2131297837;
    public static final int hmsstërm = 2131298220;
    public static final int hrrskk = 2131298219;
    public static final int hë = 2131297835;
    public static final int hënëmes = 2131296691;
    public static final int hëtëke = 2131297836;
    public static final int ka = 2131297826;
    public static final int kr = 2131297831;
    public static final int ktëah = 2131298216;
    public static final int mhsarn = 2131298221;
    public static final int lannovel = 2131297844;
    public static final int mkkkts = 2131297806;
    /**
     * mën (2131298134) and ëkëna (2131298135) also name R$dimen ids, 2131165989 and 2131165991,
     * which are separate numbers of another resource type.
     */
    public static final int mën = 2131298134;
    public static final int nnban = 2131297848;
    public static final int rekekb = 2131296642;
    public static final int sëëëeën = 2131298222;
    public static final int tneë = 2131297834;
    public static final int tnmnns = 2131297833;
    public static final int ttëba = 2131297854;
    public static final int tër = 2131296550;
    public static final int ëa = 2131297841;
    public static final int ëkëna = 2131298135;
    public static final int ëmëah = 2131297838;
    public static final int ënrëab = 2131297816;
    public static final int ërnhë = 2131298224;
    public static final int ërtrnëbs = 2131297829;
    public static final int ëteëses = 2131297800;
    /**
     * ëëhtës is an int id here but an int[] of attribute ids in R$styleable, so the same name
     * differs in both value and type across classes.
     */
    public static final int ëëhtës = 2131296522;
    public static final int ëëmhë = 2131297828;
    public static final int ëëseët = 2131297808;
}
