/*
 * Holds one animation id, 2130772014, which is 0x7f01002e in hex.
 */
package trade.cleanup.matrices.base;

/**
 * R.anim's shadow
 */
public final class R$anim {
    public static final int anim_7f01002e = 2130772014;
}
