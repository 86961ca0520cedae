/*
 * Integer resource ID for the library's dialog margin dimension.
 */
package org.dorralor.notificationhelper.notificationhelperlib;

public final class R$dimen {
    public static final int dialogMargin = 2131165281;
}
