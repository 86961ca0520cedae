/*
 * Pairs two int arrays of attribute identifiers with index constants that name positions inside
 * them. For example, index 1 into styleableRes2130968792 reads 2130968794, and index 0 reads
 * 2130968792.
 */
package trade.cleanup.matrices.adintercept;

public final class R$styleable {
    public static final int styleableRes2130968792Index1 = 1;
    public static final int styleableRes2130968792Index0 = 0;
    public static final int styleableRes2130968793Index0 = 0;
    public static final int[] styleableRes2130968793 = new int[]{2130968793};
    public static final int[] styleableRes2130968792 = new int[]{2130968792, 2130968794};
}
