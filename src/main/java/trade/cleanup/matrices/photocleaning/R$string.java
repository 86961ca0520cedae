/*
 * Twenty-two int constants whose values equal the numbers in their names, read by other code
 * through these field names.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$string {
    /**
     * Values climb in uneven steps: 2131821377 to 2131821379 is 2, and 2131821392 to 2131821396 is
     * 4, so no formula derives one constant from its neighbor.
     */
    public static final int string2131821377 = 2131821377;
    public static final int string2131821379 = 2131821379;
    public static final int string2131821380 = 2131821380;
    public static final int string2131821382 = 2131821382;
    public static final int string2131821389 = 2131821389;
    public static final int string2131821390 = 2131821390;
    public static final int string2131821391 = 2131821391;
    public static final int string2131821392 = 2131821392;
    public static final int string2131821396 = 2131821396;
    public static final int string2131821397 = 2131821397;
    public static final int string2131821399 = 2131821399;
    public static final int string2131821401 = 2131821401;
    public static final int string2131821403 = 2131821403;
    public static final int string2131821405 = 2131821405;
    public static final int string2131821408 = 2131821408;
    public static final int string2131821409 = 2131821409;
    public static final int string2131821414 = 2131821414;
    public static final int string2131821415 = 2131821415;
    public static final int string2131821416 = 2131821416;
    public static final int string2131821417 = 2131821417;
    public static final int string2131821419 = 2131821419;
    /**
     * Static final ints with constant initializers are copied into callers at compile time, so
     * editing this value alone leaves already built callers holding the old number.
     */
    public static final int string2131821420 = 2131821420;
}
