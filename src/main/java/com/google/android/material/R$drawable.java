/*
 * Holds seven drawable resource ids as int constants; each value is distinct, and a name such as
 * eb here is unrelated to R$attr.eb.
 */
package com.google.android.material;

public final class R$drawable {
    public static final int bakkëkmë = 2131232302;
    public static final int eb = 2131232308;
    public static final int eënbk = 2131232300;
    public static final int hënëmes = 2131232299;
    public static final int rekekb = 2131232283;
    public static final int tër = 2131232281;
    public static final int ëëhtës = 2131231919;
}
