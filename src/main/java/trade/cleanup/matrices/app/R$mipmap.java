/*
 * Empty generated resource holder for mipmaps; it declares no IDs.
 */
package trade.cleanup.matrices.app;

public final class R$mipmap {
}
