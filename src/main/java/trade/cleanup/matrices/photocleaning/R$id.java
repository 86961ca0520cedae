/*
 * Defines int constants whose values match the numbers in their names, grouped in one final class
 * that other code reads by field name; the class has no methods and no state beyond these
 * constants, so there is no call order to keep.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$id {
    /**
     * Each name contains its own value and Java forbids two fields with one name, so no two
     * constants in this class share a value.
     */
    public static final int id2131296361 = 2131296361;
    public static final int id2131296362 = 2131296362;
    public static final int id2131296363 = 2131296363;
    public static final int id2131296364 = 2131296364;
    public static final int id2131296365 = 2131296365;
    /**
     * Values run consecutively from 2131296361 to 2131296366, then jump by 76 to 2131296442;
     * adding one to 2131296366 gives 2131296367, which no constant here names.
     */
    public static final int id2131296366 = 2131296366;
    public static final int id2131296442 = 2131296442;
    public static final int id2131296472 = 2131296472;
    public static final int id2131296484 = 2131296484;
    public static final int id2131296485 = 2131296485;
    public static final int id2131296609 = 2131296609;
    public static final int id2131296619 = 2131296619;
    /**
     * Being compile-time constants, these can serve as case labels in a switch statement; Java
     * rejects two labels with equal values, and the distinct values here keep that from happening.
     */
    public static final int id2131296800 = 2131296800;
    public static final int id2131296891 = 2131296891;
    public static final int id2131296892 = 2131296892;
    public static final int id2131296893 = 2131296893;
    public static final int id2131296894 = 2131296894;
    public static final int id2131296895 = 2131296895;
    public static final int id2131296896 = 2131296896;
    public static final int id2131296897 = 2131296897;
    public static final int id2131296898 = 2131296898;
    public static final int id2131296900 = 2131296900;
    public static final int id2131296901 = 2131296901;
    public static final int id2131296902 = 2131296902;
    public static final int id2131296903 = 2131296903;
    public static final int id2131296923 = 2131296923;
    public static final int id2131296951 = 2131296951;
    public static final int id2131296965 = 2131296965;
    public static final int id2131296969 = 2131296969;
    public static final int id2131296973 = 2131296973;
    public static final int id2131296977 = 2131296977;
    public static final int id2131296992 = 2131296992;
    public static final int id2131296996 = 2131296996;
    public static final int id2131296999 = 2131296999;
    public static final int id2131297012 = 2131297012;
    public static final int id2131297014 = 2131297014;
    public static final int id2131297032 = 2131297032;
    public static final int id2131297067 = 2131297067;
    public static final int id2131297068 = 2131297068;
    public static final int id2131297069 = 2131297069;
    public static final int id2131297737 = 2131297737;
    public static final int id2131297740 = 2131297740;
    public static final int id2131297741 = 2131297741;
    public static final int id2131297754 = 2131297754;
    public static final int id2131297756 = 2131297756;
    public static final int id2131297766 = 2131297766;
    /**
     * Declaration order has no effect on values: this one, 2131297718, is smaller than the one
     * above it, 2131297766, and lookups by name are unaffected.
     */
    public static final int id2131297718 = 2131297718;
    /**
     * Constants 2131297928 through 2131297931 form a run of four consecutive values; code that
     * steps through the run by adding 1 reaches 2131297932 after the last, which no constant here
     * names.
     */
    public static final int id2131297928 = 2131297928;
    public static final int id2131297929 = 2131297929;
    public static final int id2131297930 = 2131297930;
    public static final int id2131297931 = 2131297931;
    public static final int id2131298025 = 2131298025;
    public static final int id2131298027 = 2131298027;
    public static final int id2131298034 = 2131298034;
    public static final int id2131298035 = 2131298035;
    public static final int id2131298037 = 2131298037;
    public static final int id2131298040 = 2131298040;
    public static final int id2131298054 = 2131298054;
    public static final int id2131298062 = 2131298062;
    public static final int id2131298108 = 2131298108;
    public static final int id2131298123 = 2131298123;
    public static final int id2131298139 = 2131298139;
    public static final int id2131298170 = 2131298170;
    public static final int id2131298179 = 2131298179;
    public static final int id2131298229 = 2131298229;
    public static final int id2131298389 = 2131298389;
    public static final int id2131298414 = 2131298414;
    public static final int id2131298415 = 2131298415;
    public static final int id2131298437 = 2131298437;
    public static final int id2131298438 = 2131298438;
    public static final int id2131298461 = 2131298461;
    public static final int id2131298472 = 2131298472;
    public static final int id2131298478 = 2131298478;
    public static final int id2131298494 = 2131298494;
    public static final int id2131298501 = 2131298501;
    public static final int id2131298510 = 2131298510;
    public static final int id2131298548 = 2131298548;
    public static final int id2131298549 = 2131298549;
    public static final int id2131298550 = 2131298550;
    public static final int id2131298564 = 2131298564;
    public static final int id2131298573 = 2131298573;
    public static final int id2131298574 = 2131298574;
    public static final int id2131298604 = 2131298604;
    public static final int id2131298615 = 2131298615;
    public static final int id2131298616 = 2131298616;
    public static final int id2131298621 = 2131298621;
    /**
     * The largest value here, 2131298626, sits 16185021 below Integer.MAX_VALUE (2147483647), so
     * adding a larger offset to it overflows int and wraps to a negative number.
     */
    public static final int id2131298626 = 2131298626;
}
