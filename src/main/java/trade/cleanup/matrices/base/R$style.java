/*
 * Holds two consecutive style ids, which are 0x7f1200f9 and 0x7f1200fa in hex.
 */
package trade.cleanup.matrices.base;

/**
 * R.style's shadow
 */
public final class R$style {
    public static final int style_7f1200fa = 2131886330;
    public static final int style_7f1200f9 = 2131886329;
}
