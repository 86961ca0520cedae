/*
 * Two int constants, each equal to the number written in its name.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$style {
    public static final int style2131886961 = 2131886961;
    public static final int style2131886962 = 2131886962;
}
