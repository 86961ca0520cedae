/*
 * Empty generated resource holder for styleables; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$styleable {
}
