/*
 * Holds two consecutive string ids, 2131820877 and 2131820878, which are 0x7f11014d and 0x7f11014e
 * in hex.
 */
package trade.cleanup.matrices.base;

/**
 * R.string's shadow
 */
public final class R$string {
    public static final int string_7f11014e = 2131820878;
    public static final int string_7f11014d = 2131820877;
}
