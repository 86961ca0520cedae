/*
 * Holds seven drawable ids. 2131232272 is 0x7f080610 in hex, well above the other six, which lie
 * from 0x7f0800d5 to 0x7f080100.
 */
package trade.cleanup.matrices.base;

/**
 * R.drawable's shadow
 */
public final class R$drawable {
    public static final int drawable_7f080100 = 2131230976;
    public static final int drawable_7f080610 = 2131232272;
    public static final int drawable_7f0800ff = 2131230975;
    public static final int drawable_7f0800f9 = 2131230969;
    public static final int drawable_7f0800f7 = 2131230967;
    public static final int drawable_7f0800d6 = 2131230934;
    public static final int drawable_7f0800d5 = 2131230933;
}
