/*
 * Empty generated resource holder for booleans; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$bool {
}
