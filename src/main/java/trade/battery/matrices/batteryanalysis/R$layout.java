/*
 * Six static final int constants whose values fall by one from layoutResource1 to layoutResource6,
 * inlined into readers at compile time.
 */
package trade.battery.matrices.batteryanalysis;

public final class R$layout {
    public static final int layoutResource1 = 2131492973;
    public static final int layoutResource2 = 2131492972;
    public static final int layoutResource3 = 2131492971;
    public static final int layoutResource4 = 2131492970;
    public static final int layoutResource5 = 2131492969;
    public static final int layoutResource6 = 2131492968;
}
