/*
 * Static counterpart of PopupController with the same guards: showing is skipped for a null or
 * visible window, dismissing for a null or hidden one, and exceptions from either call are
 * discarded.
 */
package app.cleaner.core.audio.util;

import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowHelper {

    public static void showDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        if (popupWindow == null || popupWindow.isShowing()) return;
        try {
            popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (Exception e) {
        }
    }

    /**
     * Passes gravity 0, the same value PopupController uses when the gravity bit is set.
     */
    public static void showDropDownAt(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        showDropDown(popupWindow, anchor, xoff, yoff, 0);
    }

    public static void dismissPopup(PopupWindow popupWindow) {
        if (popupWindow == null || !popupWindow.isShowing()) return;
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
        }
    }
}
