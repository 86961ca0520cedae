/*
 * Integer identifiers for two drawable resources, used with Android resource lookups.
 */
package trade.cleanup.matrices.recycle;

public final class R$drawable {
    public static final int iconDelete = 2131231834;
    public static final int iconRecycle = 2131231837;
}
