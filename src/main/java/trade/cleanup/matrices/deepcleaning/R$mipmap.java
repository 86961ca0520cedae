/*
 * Holds four Android mipmap image resource identifiers as compile-time constants inlined into
 * callers.
 */
package trade.cleanup.matrices.deepcleaning;

public final class R$mipmap {
    public static final int mipmapRes01 = 2131623965;
    public static final int mipmapRes02 = 2131623964;
    public static final int mipmapRes03 = 2131623946;
    public static final int mipmapRes04 = 2131623941;
}
