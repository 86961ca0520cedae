/*
 * Empty generated resource holder for XML resources; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$xml {
}
