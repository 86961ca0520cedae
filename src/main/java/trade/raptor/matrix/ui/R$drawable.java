/*
 * Drawable ID that AboutUsActivity sets as its top bar's back-button image.
 */
package trade.raptor.matrix.ui;

public final class R$drawable
{
    public static final int iconBack = 2131232722;
}
