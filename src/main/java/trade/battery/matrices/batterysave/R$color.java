/*
 * Holds four Android color resource ids as int constants, each assigned once in the static
 * initializer.
 */
package trade.battery.matrices.batterysave;

public final class R$color
{
    public static final int colorSlot1;
    public static final int colorSlot2;
    public static final int colorSlot3;
    public static final int colorSlot4;
    
    static {
        colorSlot1 = 2131099885;
        colorSlot2 = 2131099883;
        colorSlot3 = 2131099875;
        colorSlot4 = 2131099873;
    }
}
