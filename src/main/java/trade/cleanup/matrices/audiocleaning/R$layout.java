/*
 * Holds seven consecutive layout ids, 2131492954 through 2131492960, which run from 0x7f0c005a to
 * 0x7f0c0060 in hex and are listed in no particular order.
 */
package trade.cleanup.matrices.audiocleaning;

/**
 * R.layout's shadow
 */
public final class R$layout {
    public static final int layout_7f0c005f = 2131492959;
    public static final int layout_7f0c0060 = 2131492960;
    public static final int layout_7f0c005e = 2131492958;
    public static final int layout_7f0c005d = 2131492957;
    public static final int layout_7f0c005c = 2131492956;
    public static final int layout_7f0c005b = 2131492955;
    public static final int layout_7f0c005a = 2131492954;
}
