/*
 * Integer identifier of one style resource, usable when applying a theme.
 */
package trade.cleanup.matrices.recycle;

public final class R$style {
    public static final int recycleTheme = 2131886964;
}
