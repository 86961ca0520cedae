/*
 * Declares four string resource identifiers as int constants, each value equal to the number in
 * its field name.
 */
package trade.battery.matrices.powersavingmode;

public final class R$string {
    public static final int stringRes2131821442 = 2131821442;
    public static final int stringRes2131821439 = 2131821439;
    public static final int stringRes2131821436 = 2131821436;
    public static final int stringRes2131821433 = 2131821433;
}
