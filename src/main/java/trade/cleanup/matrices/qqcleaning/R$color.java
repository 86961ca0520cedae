/*
 * Holds two static final int constants, which are inlined into any class that reads them.
 */
package trade.cleanup.matrices.qqcleaning;

public final class R$color {
    public static final int color_7f0601fe = 2131100158;
    public static final int color_7f0601fd = 2131100157;
}
