/*
 * Two int constants, each set to the number its name carries.
 */
package trade.cleanup.matrices.photocleaning;

public final class R$dimen {
    public static final int dimen2131165277 = 2131165277;
    public static final int dimen2131165278 = 2131165278;
}
