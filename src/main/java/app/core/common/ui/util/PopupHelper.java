/*
 * Shows or dismisses a PopupWindow only when its current state calls for it, and swallows any
 * exception the window raises.
 */
package app.core.common.ui.util;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {

    public static void showAsDropDownSafe(PopupWindow popupWindow, View anchor, int xoff, int yoff, int gravity) {
        // A null or already-showing popup is skipped. An exception during show is dropped, which
        // leaves the popup hidden with no report to the caller.
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
            } catch (Exception ignored) {
            }
        }
    }

    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xoff, int yoff) {
        // Passes a gravity of 0 to the five-argument form.
        showAsDropDownSafe(popupWindow, anchor, xoff, yoff, 0);
    }

    public static void dismissSafe(PopupWindow popupWindow) {
        // Dismisses only a popup that is showing, so repeated calls do nothing after the first.
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
