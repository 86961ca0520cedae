/*
 * Empty generated resource holder for dimensions; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$dimen {
}
