/*
 * Empty holder with no style resource ID constants.
 */
package trade.battery.matrices.batterymonitor;

public final class R$style {
}
