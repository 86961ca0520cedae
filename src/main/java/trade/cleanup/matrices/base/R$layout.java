/*
 * Holds five layout ids: four lie between 0x7f0c0063 and 0x7f0c0067, while 2131493417 is
 * 0x7f0c0229.
 */
package trade.cleanup.matrices.base;

/**
 * R.layout's shadow
 */
public final class R$layout {
    public static final int layout_7f0c0229 = 2131493417;
    public static final int layout_7f0c0067 = 2131492967;
    public static final int layout_7f0c0065 = 2131492965;
    public static final int layout_7f0c0064 = 2131492964;
    public static final int layout_7f0c0063 = 2131492963;
}
