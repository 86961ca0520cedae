/*
 * Integer view IDs for the library's result text, title text and icon image.
 */
package org.dorralor.notificationhelper.notificationhelperlib;

public final class R$id {
    public static final int resultText = 2131298617;
    public static final int titleText = 2131298399;
    public static final int iconImage = 2131296859;
}
