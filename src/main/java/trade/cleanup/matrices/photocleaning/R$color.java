/*
 * Holds five int constants, each set to the number in its own name, so other code can refer to the
 * value by name.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$color {
    public static final int color2131100117 = 2131100117;
    public static final int color2131100120 = 2131100120;
    public static final int color2131100136 = 2131100136;
    public static final int color2131100137 = 2131100137;
    public static final int color2131100140 = 2131100140;
}
