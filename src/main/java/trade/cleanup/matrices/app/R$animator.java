/*
 * Empty generated resource holder for animators; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$animator {
}
