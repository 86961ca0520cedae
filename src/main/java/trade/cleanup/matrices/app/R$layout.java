/*
 * Empty generated resource holder for layouts; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$layout {
}
