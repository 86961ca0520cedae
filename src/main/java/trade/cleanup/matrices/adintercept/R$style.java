/*
 * Declares two style resource identifiers, 2131886939 and 2131886940, as int constants.
 */
package trade.cleanup.matrices.adintercept;

public final class R$style {
    public static final int styleRes2131886940 = 2131886940;
    public static final int styleRes2131886939 = 2131886939;
}
