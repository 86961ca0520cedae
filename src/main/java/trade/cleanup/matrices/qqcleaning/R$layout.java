/*
 * Declares six static final int constants that callers refer to by name; changing one requires
 * recompiling every class that uses it, since the values are inlined.
 */
package trade.cleanup.matrices.qqcleaning;

public final class R$layout {
    public static final int layout_7f0c0144 = 2131493188;
    public static final int layout_7f0c0142 = 2131493186;
    public static final int layout_7f0c0141 = 2131493185;
    public static final int layout_7f0c0140 = 2131493184;
    public static final int layout_7f0c013d = 2131493181;
    public static final int layout_7f0c013c = 2131493180;
}
