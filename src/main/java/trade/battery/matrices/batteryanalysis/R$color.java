/*
 * Three static final int constants for colours, inlined into any class that reads them when it
 * compiles.
 */
package trade.battery.matrices.batteryanalysis;

public final class R$color {
    public static final int colorResource1 = 2131099824;
    public static final int colorResource2 = 2131099822;
    public static final int colorResource3 = 2131099817;
}
