/*
 * Empty generated resource holder for styles; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$style {
}
