/*
 * Integer resource ID for the library's crash dialog layout.
 */
package org.dorralor.notificationhelper.notificationhelperlib;

public final class R$layout {
    public static final int crashDialogLayout = 2131493480;
}
