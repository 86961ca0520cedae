/*
 * Holds Android drawable resource identifiers as inlined constants; the eight values span
 * 2131231120 (drawableRes08) to 2131231138 (drawableRes07), in no order tied to the suffixes.
 */
package trade.cleanup.matrices.documentcleaning;

public final class R$drawable {
    public static final int drawableRes01 = 2131231135;
    public static final int drawableRes02 = 2131231137;
    public static final int drawableRes03 = 2131231128;
    public static final int drawableRes04 = 2131231126;
    public static final int drawableRes05 = 2131231124;
    public static final int drawableRes06 = 2131231121;
    public static final int drawableRes07 = 2131231138;
    public static final int drawableRes08 = 2131231120;
}
