/*
 * Integer identifier of one layout resource, used when inflating that layout.
 */
package trade.cleanup.matrices.recycle;

public final class R$layout {
    public static final int activityRecycle = 2131493189;
}
