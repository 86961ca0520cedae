/*
 * Integer identifier of one string resource, resolved through Android's resource APIs.
 */
package trade.cleanup.matrices.recycle;

public final class R$string {
    public static final int recycleTitle = 2131821527;
}
