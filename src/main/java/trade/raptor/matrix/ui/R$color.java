/*
 * Color IDs that AboutUsActivity reads for its link spans and title text.
 */
package trade.raptor.matrix.ui;

public final class R$color
{
    public static final int colorLink = 2131100523;
    
    public static final int colorTopBarText = 2131100522;
}
