/*
 * Holds twenty-nine view ID constants, one int per view, for lookups such as findViewById. Each
 * name is built from its value, so the name carries no meaning beyond the number itself. Because
 * the fields are static final primitives, Java inlines them into calling classes at compile time,
 * so changing a value here without recompiling those callers leaves them using the old number.
 */
package trade.cleanup.matrices.wechatcleaning;

public final class R$id
{
    /**
     * The values are declared out of numeric order, so declaration order carries no meaning and
     * lookups must go by name, never by position.
     */
    public static final int id_2131297014 = 2131297014;
    
    public static final int id_2131296906 = 2131296906;
    
    public static final int id_2131296973 = 2131296973;
    
    public static final int id_2131296907 = 2131296907;
    
    public static final int id_2131298035 = 2131298035;
    
    public static final int id_2131296888 = 2131296888;
    
    public static final int id_2131297033 = 2131297033;
    
    public static final int id_2131298574 = 2131298574;
    
    public static final int id_2131298513 = 2131298513;
    
    public static final int id_2131298415 = 2131298415;
    
    public static final int id_2131296798 = 2131296798;
    
    public static final int id_2131298501 = 2131298501;
    
    public static final int id_2131298027 = 2131298027;
    
    public static final int id_2131298040 = 2131298040;
    
    public static final int id_2131298604 = 2131298604;
    
    public static final int id_2131297690 = 2131297690;
    
    public static final int id_2131298615 = 2131298615;
    
    public static final int id_2131296539 = 2131296539;
    
    public static final int id_2131298247 = 2131298247;
    
    public static final int id_2131298234 = 2131298234;
    
    public static final int id_2131296484 = 2131296484;
    
    public static final int id_2131298573 = 2131298573;
    
    public static final int id_2131298522 = 2131298522;
    
    public static final int id_2131298026 = 2131298026;
    
    public static final int id_2131298034 = 2131298034;
    
    public static final int id_2131296951 = 2131296951;
    
    public static final int id_2131296472 = 2131296472;
    
    public static final int id_2131298028 = 2131298028;
    
    public static final int id_2131297741 = 2131297741;
}
