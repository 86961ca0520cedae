/*
 * Holds three drawable ids as compile-time int constants; for example, 2131230949 is 0x7f0800e5 in
 * hex.
 */
package trade.cleanup.matrices.audiocleaning;

/**
 * R.drawable's shadow
 */
public final class R$drawable {
    public static final int drawable_7f0800e5 = 2131230949;
    public static final int drawable_7f0800d8 = 2131230936;
    public static final int drawable_7f0800d7 = 2131230935;
}
