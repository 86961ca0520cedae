/*
 * Holds fourteen Android layout resource ids as int constants, each set once in the static
 * initializer.
 */
package trade.battery.matrices.batterysave;

public final class R$layout
{
    public static final int layoutSlot1;
    public static final int layoutSlot10;
    public static final int layoutSlot11;
    public static final int layoutSlot12;
    public static final int layoutSlot13;
    public static final int layoutSlot14;
    public static final int layoutSlot2;
    public static final int layoutSlot3;
    public static final int layoutSlot4;
    public static final int layoutSlot5;
    public static final int layoutSlot6;
    public static final int layoutSlot7;
    public static final int layoutSlot8;
    public static final int layoutSlot9;
    
    static {
        // Ids are not sequential by slot: layoutSlot1 is 2131492999 while layoutSlot2 is
        // 2131492995.
        layoutSlot1 = 2131492999;
        layoutSlot2 = 2131492995;
        layoutSlot3 = 2131492998;
        layoutSlot4 = 2131492996;
        layoutSlot5 = 2131492994;
        layoutSlot6 = 2131493000;
        layoutSlot7 = 2131492993;
        layoutSlot8 = 2131493001;
        layoutSlot9 = 2131492992;
        layoutSlot10 = 2131492991;
        layoutSlot11 = 2131493003;
        // PermissionSettingThreeActivity passes layoutSlot12 to PermissionDialog when text1 is
        // tapped, so changing this id changes that dialog's content.
        layoutSlot12 = 2131492997;
        layoutSlot13 = 2131492990;
        layoutSlot14 = 2131493002;
    }
}
