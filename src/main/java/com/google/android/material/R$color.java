/*
 * Holds six color resource ids; a name shared with a sibling R class, such as tër, stands for a
 * different id there.
 */
package com.google.android.material;

public final class R$color {
    public static final int bakkëkmë = 2131100437;
    public static final int eënbk = 2131100434;
    public static final int hënëmes = 2131100433;
    public static final int rekekb = 2131100410;
    public static final int tër = 2131100378;
    public static final int ëëhtës = 2131100289;
}
