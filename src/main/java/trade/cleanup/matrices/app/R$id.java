/*
 * Empty generated resource holder for view IDs; it declares no fields.
 */
package trade.cleanup.matrices.app;

public final class R$id {
}
