/*
 * Empty generated resource holder for drawables; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$drawable {
}
