/*
 * Declares seven color resource identifiers as compile-time int constants whose values equal their
 * names' digits, so readers inline the numbers rather than reading this class.
 */
package trade.cleanup.matrices.adintercept;

public final class R$color {
    public static final int colorRes2131100258 = 2131100258;
    public static final int colorRes2131100438 = 2131100438;
    public static final int colorRes2131100245 = 2131100245;
    public static final int colorRes2131100234 = 2131100234;
    public static final int colorRes2131100228 = 2131100228;
    public static final int colorRes2131099751 = 2131099751;
    public static final int colorRes2131099750 = 2131099750;
}
