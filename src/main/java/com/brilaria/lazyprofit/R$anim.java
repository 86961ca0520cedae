/*
 * Animation resource identifiers, used as the panel's enter and exit transition.
 */
package com.brilaria.lazyprofit;

public final class R$anim {
    public static final int enterAnim       = 0x7f010066;
    public static final int exitAnim        = 0x7f010067;
}
