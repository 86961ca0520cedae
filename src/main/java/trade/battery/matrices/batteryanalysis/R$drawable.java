/*
 * Four static final int constants, inlined at compile time into each class that reads them.
 */
package trade.battery.matrices.batteryanalysis;

public final class R$drawable {
    public static final int drawableResource1 = 2131231000;
    public static final int drawableResource2 = 2131230992;
    public static final int drawableResource3 = 2131230988;
    public static final int drawableResource4 = 2131230987;
}
