/*
 * Empty generated resource holder for colors; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$color {
}
