/*
 * Empty generated resource holder for arrays; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$array {
}
