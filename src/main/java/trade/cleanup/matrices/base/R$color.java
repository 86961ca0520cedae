/*
 * Holds two color ids; 2131099812 is 0x7f0600a4 in hex.
 */
package trade.cleanup.matrices.base;

/**
 * R.color's shadow
 */
public final class R$color {
    public static final int color_7f0600a4 = 2131099812;
    public static final int color_7f060072 = 2131099762;
}
