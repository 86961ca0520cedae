/*
 * Holds one static final int constant, which is inlined into any class that reads it.
 */
package trade.cleanup.matrices.qqcleaning;

public final class R$style {
    public static final int style_7f120373 = 2131886963;
}
