/*
 * Holds eight drawable resource IDs as static final int constants, each name embedding its own
 * value, so a reference by name and one by number give the same integer.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$drawable
{
    public static final int drawable_2131231910 = 2131231910;
    
    public static final int drawable_2131231911 = 2131231911;
    
    public static final int drawable_2131231909 = 2131231909;
    
    public static final int drawable_2131231907 = 2131231907;
    
    public static final int drawable_2131231895 = 2131231895;
    
    public static final int drawable_2131231894 = 2131231894;
    
    public static final int drawable_2131231912 = 2131231912;
    
    public static final int drawable_2131231884 = 2131231884;
}
