/*
 * Holds two layout resource IDs, each named after its own value.
 */
package trade.raptor.matrix.ui;

public final class R$layout
{
    public static final int layout_2131494239 = 2131494239;
    
    public static final int layout_2131494238 = 2131494238;
}
