/*
 * Declares six color resource identifiers as public static final int constants, each value equal
 * to the number in its field name.
 */
package trade.battery.matrices.powersavingmode;

public final class R$color {
    public static final int colorRes2131100156 = 2131100156;
    public static final int colorRes2131100148 = 2131100148;
    public static final int colorRes2131100146 = 2131100146;
    public static final int colorRes2131100145 = 2131100145;
    public static final int colorRes2131100144 = 2131100144;
    public static final int colorRes2131100142 = 2131100142;
}
