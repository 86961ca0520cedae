/*
 * Holds two color resource IDs, each constant named after its own value.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$color
{
    public static final int color_2131100202 = 2131100202;
    
    public static final int color_2131100201 = 2131100201;
}
