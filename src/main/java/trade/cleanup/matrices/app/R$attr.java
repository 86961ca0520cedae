/*
 * Empty generated resource holder for attributes; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$attr {
}
