/*
 * Holds two Android style resource identifiers as compile-time constants inlined into callers.
 */
package trade.cleanup.matrices.deepcleaning;

public final class R$style {
    public static final int styleRes01 = 2131886945;
    public static final int styleRes02 = 2131886943;
}
