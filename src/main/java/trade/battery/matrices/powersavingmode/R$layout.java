/*
 * Defines ten layout resource identifiers whose values run without gaps from 2131493170 to
 * 2131493179 but are listed out of order. Each is a compile-time int constant, so callers embed
 * the value and must be recompiled if it changes.
 */
package trade.battery.matrices.powersavingmode;

public final class R$layout {
    public static final int layoutRes2131493179 = 2131493179;
    public static final int layoutRes2131493175 = 2131493175;
    public static final int layoutRes2131493178 = 2131493178;
    public static final int layoutRes2131493176 = 2131493176;
    public static final int layoutRes2131493174 = 2131493174;
    public static final int layoutRes2131493173 = 2131493173;
    public static final int layoutRes2131493172 = 2131493172;
    public static final int layoutRes2131493171 = 2131493171;
    public static final int layoutRes2131493177 = 2131493177;
    public static final int layoutRes2131493170 = 2131493170;
}
