package com.ralrobex.av;

/**
 * Holds activityRtp followed by layout01 through layout22, with no layout20. The values are
 * unsorted relative to the names, so refer to each by name only, and recompile readers after any
 * change because static final ints are inlined.
 */
public final class R$layout {
    public static final int activityRtp = 2131492918;
    public static final int layout01 = 2131492927;
    public static final int layout02 = 2131492923;
    public static final int layout03 = 2131492926;
    public static final int layout04 = 2131492924;
    public static final int layout05 = 2131492935;
    public static final int layout06 = 2131492922;
    public static final int layout07 = 2131492928;
    public static final int layout08 = 2131492941;
    public static final int layout09 = 2131492921;
    public static final int layout10 = 2131492932;
    public static final int layout11 = 2131492936;
    public static final int layout12 = 2131492929;
    public static final int layout13 = 2131492920;
    public static final int layout14 = 2131492939;
    public static final int layout15 = 2131492937;
    public static final int layout16 = 2131492919;
    public static final int layout17 = 2131492931;
    public static final int layout18 = 2131492934;
    public static final int layout19 = 2131492925;
    public static final int layout21 = 2131492933;
    public static final int layout22 = 2131492930;
}
