/*
 * Holds seven Android layout resource identifiers, inlined at compile time; values rise from
 * layoutRes07 at 2131493015 to layoutRes03 at 2131493019, then layoutRes01 and layoutRes02 take
 * 2131493020 and 2131493021.
 */
package trade.cleanup.matrices.documentcleaning;

public final class R$layout {
    public static final int layoutRes01 = 2131493020;
    public static final int layoutRes02 = 2131493021;
    public static final int layoutRes03 = 2131493019;
    public static final int layoutRes04 = 2131493018;
    public static final int layoutRes05 = 2131493017;
    public static final int layoutRes06 = 2131493016;
    public static final int layoutRes07 = 2131493015;
}
