/*
 * Holds Android layout resource identifiers, the kind passed to setContentView or a
 * LayoutInflater, as constants the compiler inlines into callers.
 */
package trade.cleanup.matrices.deepcleaning;

public final class R$layout {
    public static final int layoutRes01 = 2131493013;
    public static final int layoutRes02 = 2131493009;
    public static final int layoutRes03 = 2131493012;
    public static final int layoutRes04 = 2131493010;
    public static final int layoutRes05 = 2131493008;
    public static final int layoutRes06 = 2131493014;
    public static final int layoutRes07 = 2131493007;
    /**
     * layoutRes08 and layoutRes13 sit near 2131494248, about 1,235 above the others, which cluster
     * between 2131493004 and 2131493014.
     */
    public static final int layoutRes08 = 2131494248;
    public static final int layoutRes09 = 2131493006;
    public static final int layoutRes10 = 2131493005;
    public static final int layoutRes11 = 2131493011;
    public static final int layoutRes12 = 2131493004;
    public static final int layoutRes13 = 2131494249;
}
