/*
 * Empty generated resource holder for menus; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$menu {
}
