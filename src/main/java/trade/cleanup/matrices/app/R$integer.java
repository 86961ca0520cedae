/*
 * Empty generated resource holder for integers; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$integer {
}
