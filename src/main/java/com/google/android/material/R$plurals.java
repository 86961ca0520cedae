/*
 * Holds a single plurals resource id, ëëhtës, as an int constant.
 */
package com.google.android.material;

public final class R$plurals {
    public static final int ëëhtës = 2131689472;
}
