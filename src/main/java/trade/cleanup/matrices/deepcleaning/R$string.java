/*
 * Holds Android string resource identifiers, passed to calls such as getString or setText to fetch
 * localized text. The fields are constant variables, so their numbers are copied into callers at
 * compile time, and an edit here needs those callers recompiled before it has any effect.
 */
package trade.cleanup.matrices.deepcleaning;

public final class R$string {
    /**
     * A value that matches no entry in the packaged resource table makes getString throw
     * Resources.NotFoundException at runtime rather than at build time.
     */
    public static final int stringRes01 = 2131821945;
    public static final int stringRes02 = 2131820825;
    public static final int stringRes03 = 2131820584;
    public static final int stringRes04 = 2131821740;
    public static final int stringRes05 = 2131821746;
    public static final int stringRes06 = 2131821960;
    public static final int stringRes07 = 2131820824;
    public static final int stringRes08 = 2131820712;
    public static final int stringRes09 = 2131822438;
    /**
     * stringRes10, 23, 37, 36, 18 and 20 hold the run 2131821681 to 2131821686 in that order, one
     * apart each, so neighbouring numbers are scattered through the field list.
     */
    public static final int stringRes10 = 2131821681;
    public static final int stringRes11 = 2131821745;
    public static final int stringRes12 = 2131820583;
    public static final int stringRes13 = 2131820851;
    public static final int stringRes14 = 2131821729;
    public static final int stringRes15 = 2131821688;
    public static final int stringRes16 = 2131821803;
    public static final int stringRes17 = 2131821756;
    public static final int stringRes18 = 2131821685;
    public static final int stringRes19 = 2131820582;
    public static final int stringRes20 = 2131821686;
    public static final int stringRes21 = 2131821664;
    /**
     * stringRes22, 32, 48, 39, 55, 06 and 33 likewise hold the consecutive run 2131821955 to
     * 2131821961.
     */
    public static final int stringRes22 = 2131821955;
    public static final int stringRes23 = 2131821682;
    public static final int stringRes24 = 2131821753;
    public static final int stringRes25 = 2131821841;
    public static final int stringRes26 = 2131821730;
    public static final int stringRes27 = 2131820855;
    public static final int stringRes28 = 2131822434;
    public static final int stringRes29 = 2131821747;
    public static final int stringRes30 = 2131821738;
    public static final int stringRes31 = 2131820581;
    public static final int stringRes32 = 2131821956;
    public static final int stringRes33 = 2131821961;
    public static final int stringRes34 = 2131822349;
    public static final int stringRes35 = 2131821898;
    public static final int stringRes36 = 2131821684;
    public static final int stringRes37 = 2131821683;
    public static final int stringRes38 = 2131821741;
    public static final int stringRes39 = 2131821958;
    public static final int stringRes40 = 2131820580;
    public static final int stringRes41 = 2131821695;
    public static final int stringRes42 = 2131822348;
    public static final int stringRes43 = 2131821751;
    public static final int stringRes44 = 2131821691;
    public static final int stringRes45 = 2131821963;
    public static final int stringRes46 = 2131821663;
    public static final int stringRes47 = 2131822430;
    public static final int stringRes48 = 2131821957;
    public static final int stringRes49 = 2131821948;
    public static final int stringRes50 = 2131821677;
    public static final int stringRes51 = 2131820823;
    /**
     * stringRes52 holds 2131820577, while stringRes40, 31, 19, 12 and 03 hold 2131820580 through
     * 2131820584 in that order.
     */
    public static final int stringRes52 = 2131820577;
    public static final int stringRes53 = 2131821674;
    public static final int stringRes54 = 2131820857;
    public static final int stringRes55 = 2131821959;
}
