/*
 * Holds eight view ID constants, each named after its value; AboutUsActivity reaches its views
 * through the binding's fields rather than through these IDs.
 */
package trade.raptor.matrix.ui;

public final class R$id
{
    public static final int id_2131298246 = 2131298246;
    
    public static final int id_2131298677 = 2131298677;
    
    public static final int id_2131296750 = 2131296750;
    
    public static final int id_2131296658 = 2131296658;
    
    public static final int id_2131296382 = 2131296382;
    
    public static final int id_2131296375 = 2131296375;
    
    public static final int id_2131298722 = 2131298722;
    
    public static final int id_2131296371 = 2131296371;
}
