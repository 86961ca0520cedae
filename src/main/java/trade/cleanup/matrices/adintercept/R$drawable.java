/*
 * Holds sixteen drawable resource identifiers as compile-time int constants named after their
 * values, with no methods or state.
 */
package trade.cleanup.matrices.adintercept;

public final class R$drawable {
    /**
     * 2131231980 belongs to a run of six values, 2131231975 through 2131231980, declared in
     * scrambled order; 2131232037 to 2131232039 form a second run.
     */
    public static final int drawableRes2131231980 = 2131231980;
    public static final int drawableRes2131231976 = 2131231976;
    public static final int drawableRes2131231979 = 2131231979;
    public static final int drawableRes2131231977 = 2131231977;
    public static final int drawableRes2131231975 = 2131231975;
    public static final int drawableRes2131232013 = 2131232013;
    public static final int drawableRes2131231967 = 2131231967;
    /**
     * 2131232764 and its neighbor 2131232765 are the two largest values in this class.
     */
    public static final int drawableRes2131232764 = 2131232764;
    public static final int drawableRes2131232037 = 2131232037;
    public static final int drawableRes2131230877 = 2131230877;
    public static final int drawableRes2131230876 = 2131230876;
    public static final int drawableRes2131232039 = 2131232039;
    public static final int drawableRes2131231978 = 2131231978;
    public static final int drawableRes2131230858 = 2131230858;
    public static final int drawableRes2131232765 = 2131232765;
    public static final int drawableRes2131232038 = 2131232038;
}
