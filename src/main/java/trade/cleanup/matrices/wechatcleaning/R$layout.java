/*
 * Holds eight layout resource IDs, each named after its value; being static final ints, they are
 * inlined into callers at compile time, so a changed value needs the dependent classes rebuilt.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$layout
{
    public static final int layout_2131493213 = 2131493213;
    
    public static final int layout_2131493215 = 2131493215;
    
    public static final int layout_2131493211 = 2131493211;
    
    public static final int layout_2131493210 = 2131493210;
    
    public static final int layout_2131493207 = 2131493207;
    
    public static final int layout_2131493206 = 2131493206;
    
    public static final int layout_2131493216 = 2131493216;
    
    public static final int layout_2131493205 = 2131493205;
}
