/*
 * Empty generated resource holder for interpolators; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$interpolator {
}
