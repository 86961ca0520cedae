/*
 * Declares twenty-two string IDs as inlined int constants named by their hex values. For example,
 * 0x7f110000 (2131820544) plus 0x15e (350) gives 2131820894. The listing order is not numeric:
 * 0x7f11015e comes before 0x7f11015d. Because the values are copied into callers at compile time,
 * editing one requires recompiling those callers.
 */
package trade.battery.matrices.batterymonitor;

public final class R$string {

    public static final int string_7f11015e = 2131820894;
    public static final int string_7f11015d = 2131820893;
    public static final int string_7f110160 = 2131820896;
    public static final int string_7f110163 = 2131820899;
    public static final int string_7f110167 = 2131820903;
    public static final int string_7f110168 = 2131820904;
    public static final int string_7f11016b = 2131820907;
    public static final int string_7f11016a = 2131820906;
    public static final int string_7f110183 = 2131820931;
    public static final int string_7f110181 = 2131820929;
    public static final int string_7f110180 = 2131820928;
    public static final int string_7f11017f = 2131820927;
    public static final int string_7f11017d = 2131820925;
    public static final int string_7f11017e = 2131820926;
    public static final int string_7f110194 = 2131820948;
    public static final int string_7f110191 = 2131820945;
    public static final int string_7f11019f = 2131820959;
    public static final int string_7f1101a5 = 2131820965;
    public static final int string_7f1101c8 = 2131821000;
    public static final int string_7f1101c5 = 2131820997;
    public static final int string_7f1101c4 = 2131820996;
    public static final int string_7f1101c7 = 2131820999;
}
