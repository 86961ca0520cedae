/*
 * Shows and dismisses a PopupWindow, ignoring null windows, redundant calls and any exception the
 * window throws.
 */
package cleaner.core.common.util.helpers;

import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {

    public static void showDropDown(PopupWindow p, View anchor, int offX, int offY, int gravity) {
        // Returning early when the popup is already showing prevents a second show call on the
        // same window.
        if (p == null || p.isShowing()) {
            return;
        }
        try {
            p.showAsDropDown(anchor, offX, offY, gravity);
        } catch (Exception e) {

        }
    }

    public static void showDropDownAt(PopupWindow p, View anchor, int offX, int offY) {
        // Passes gravity 0 to the full overload.
        showDropDown(p, anchor, offX, offY, 0);
    }

    public static void dismissPopup(PopupWindow p) {
        if (p == null || !p.isShowing()) return;
        try {
            p.dismiss();
        } catch (Exception e) {

        }
    }
}
