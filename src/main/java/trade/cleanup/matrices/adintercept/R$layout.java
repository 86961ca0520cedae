/*
 * Defines 28 layout resource identifiers as compile-time int constants whose values match their
 * names, so callers embed the numbers and must be recompiled when one changes. The values cluster
 * in a few groups rather than forming one range.
 */
package trade.cleanup.matrices.adintercept;

public final class R$layout {
    /**
     * 2131492912 is part of ten consecutive values, 2131492908 through 2131492917, all declared
     * but spread over the list.
     */
    public static final int layoutRes2131492912 = 2131492912;
    public static final int layoutRes2131492908 = 2131492908;
    public static final int layoutRes2131492911 = 2131492911;
    public static final int layoutRes2131492909 = 2131492909;
    /**
     * 2131493244 to 2131493246 and 2131493253 to 2131493256 form two further runs. The values
     * 2131493247 to 2131493252 are absent, so the class covers no single contiguous range.
     */
    public static final int layoutRes2131493245 = 2131493245;
    public static final int layoutRes2131492903 = 2131492903;
    public static final int layoutRes2131492913 = 2131492913;
    public static final int layoutRes2131493416 = 2131493416;
    public static final int layoutRes2131493258 = 2131493258;
    public static final int layoutRes2131493255 = 2131493255;
    public static final int layoutRes2131492896 = 2131492896;
    public static final int layoutRes2131493256 = 2131493256;
    public static final int layoutRes2131492917 = 2131492917;
    public static final int layoutRes2131493246 = 2131493246;
    public static final int layoutRes2131493419 = 2131493419;
    public static final int layoutRes2131492914 = 2131492914;
    public static final int layoutRes2131492895 = 2131492895;
    public static final int layoutRes2131493254 = 2131493254;
    public static final int layoutRes2131493253 = 2131493253;
    public static final int layoutRes2131492894 = 2131492894;
    public static final int layoutRes2131493410 = 2131493410;
    public static final int layoutRes2131493409 = 2131493409;
    public static final int layoutRes2131492916 = 2131492916;
    public static final int layoutRes2131493244 = 2131493244;
    public static final int layoutRes2131492910 = 2131492910;
    public static final int layoutRes2131492893 = 2131492893;
    public static final int layoutRes2131493236 = 2131493236;
    public static final int layoutRes2131492915 = 2131492915;
}
