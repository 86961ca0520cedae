/*
 * Declares five drawable resource identifiers as int constants whose values repeat the digits in
 * their names, with no methods or state.
 */
package trade.battery.matrices.powersavingmode;

public final class R$drawable {
    public static final int drawableRes2131231799 = 2131231799;
    public static final int drawableRes2131231797 = 2131231797;
    public static final int drawableRes2131231765 = 2131231765;
    public static final int drawableRes2131231764 = 2131231764;
    public static final int drawableRes2131231763 = 2131231763;
}
