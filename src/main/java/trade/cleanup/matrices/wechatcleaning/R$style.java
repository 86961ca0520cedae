/*
 * Holds a single style resource ID, named after its own value.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$style
{
    public static final int style_2131886969 = 2131886969;
}
