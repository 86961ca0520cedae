/*
 * Holds six Android string resource identifiers as constants that the compiler inlines into every
 * class that reads them.
 */
package trade.cleanup.matrices.documentcleaning;

public final class R$string {
    public static final int stringRes01 = 2131821082;
    public static final int stringRes02 = 2131821080;
    public static final int stringRes03 = 2131821079;
    public static final int stringRes04 = 2131821078;
    public static final int stringRes05 = 2131821075;
    public static final int stringRes06 = 2131821074;
}
