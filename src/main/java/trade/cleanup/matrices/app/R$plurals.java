/*
 * Empty generated resource holder for plurals; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$plurals {
}
