/*
 * Holds one attribute array with a single entry; styleableIndex 0 points at it.
 */
package trade.battery.matrices.batterymonitor;

public final class R$styleable {
    public static final int styleableIndex = 0;
    public static final int[] styleableAttributes = {2130968955};

}
