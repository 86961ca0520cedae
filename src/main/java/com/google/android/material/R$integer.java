/*
 * Holds two integer resource ids as int constants.
 */
package com.google.android.material;

public final class R$integer {
    public static final int tër = 2131361862;
    public static final int ëëhtës = 2131361796;
}
