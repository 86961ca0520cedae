/*
 * Empty generated resource holder for raw resources; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$raw {
}
