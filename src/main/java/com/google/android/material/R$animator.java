/*
 * Maps four names to distinct animator resource ids held as compile-time int constants.
 */
package com.google.android.material;

public final class R$animator {
    public static final int hënëmes = 2130837529;
    public static final int rekekb = 2130837528;
    public static final int tër = 2130837506;
    public static final int ëëhtës = 2130837505;
}
