/*
 * Holds twenty string resource ids as compile-time int constants, each a distinct value.
 */
package com.google.android.material;

public final class R$string {
    public static final int astkketët = 2131821843;
    public static final int bakkëkmë = 2131821690;
    public static final int bskm = 2131821842;
    public static final int eb = 2131821692;
    public static final int emënrek = 2131821875;
    public static final int eënbk = 2131820864;
    public static final int hasnkkëe = 2131821844;
    public static final int hënëmes = 2131820861;
    /**
     * A name shared with R$layout does not share the number: ka is 2131821859 here but 2131493458
     * in R$layout.
     */
    public static final int ka = 2131821859;
    public static final int kr = 2131821876;
    public static final int mkkkts = 2131821845;
    public static final int rekekb = 2131820860;
    public static final int tnmnns = 2131821899;
    public static final int tër = 2131820859;
    public static final int ënrëab = 2131821854;
    public static final int ërtrnëbs = 2131821874;
    public static final int ëteëses = 2131821739;
    public static final int ëëhtës = 2131820827;
    public static final int ëëmhë = 2131821873;
    public static final int ëëseët = 2131821848;
}
