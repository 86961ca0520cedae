/*
 * Empty generated resource holder for animations; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$anim {
}
