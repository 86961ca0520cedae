/*
 * Empty generated resource holder for strings; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$string {
}
