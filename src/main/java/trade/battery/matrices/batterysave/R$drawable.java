/*
 * Holds twenty Android drawable resource ids as int constants, each set once in the static
 * initializer, so callers can pass them to resource-loading APIs without hard-coding the numbers.
 */
package trade.battery.matrices.batterysave;

public final class R$drawable
{
    /**
     * The slot number in a name does not follow id order, so look each id up by name rather than
     * by position. For example, drawableSlot1 holds 2131231058 while drawableSlot2 holds
     * 2131231054.
     */
    public static final int drawableSlot1;
    public static final int drawableSlot10;
    public static final int drawableSlot11;
    public static final int drawableSlot12;
    public static final int drawableSlot13;
    public static final int drawableSlot14;
    public static final int drawableSlot15;
    public static final int drawableSlot16;
    public static final int drawableSlot17;
    public static final int drawableSlot18;
    public static final int drawableSlot19;
    public static final int drawableSlot2;
    public static final int drawableSlot20;
    public static final int drawableSlot3;
    public static final int drawableSlot4;
    public static final int drawableSlot5;
    public static final int drawableSlot6;
    public static final int drawableSlot7;
    public static final int drawableSlot8;
    public static final int drawableSlot9;
    
    static {
        // Values are assigned here in slot order, not in the declaration order above. Each field
        // is final and must be assigned exactly once in this block.
        drawableSlot1 = 2131231058;
        drawableSlot2 = 2131231054;
        drawableSlot3 = 2131231057;
        drawableSlot4 = 2131231055;
        drawableSlot5 = 2131231078;
        drawableSlot6 = 2131231053;
        drawableSlot7 = 2131231062;
        drawableSlot8 = 2131231052;
        drawableSlot9 = 2131231075;
        drawableSlot10 = 2131231079;
        drawableSlot11 = 2131231065;
        drawableSlot12 = 2131231050;
        drawableSlot13 = 2131231238;
        drawableSlot14 = 2131231046;
        drawableSlot15 = 2131231071;
        drawableSlot16 = 2131231077;
        drawableSlot17 = 2131231056;
        drawableSlot18 = 2131231045;
        drawableSlot19 = 2131231076;
        drawableSlot20 = 2131231067;
    }
}
