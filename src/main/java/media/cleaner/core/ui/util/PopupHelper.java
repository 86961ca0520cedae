/*
 * Shows and hides a PopupWindow below an anchor view. Each action checks for null and for the
 * window's current showing state first, and any exception thrown by the window is swallowed.
 */
package media.cleaner.core.ui.util;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public static final PopupHelper INSTANCE = new PopupHelper();

    /**
     * Shows the popup, using gravity 0 when bit 0x10 of mask is set.
     */
    public static void showWithDefaults(PopupHelper helper, PopupWindow window, View view, int xOff, int yOff,
            int gravity, int mask, Object marker) {
        // Bit 0x10 overrides the gravity: a mask of 0x10 or 0x11 passes 0, while 0x01 passes the
        // gravity given.
        helper.show(window, view, xOff, yOff, (mask & 0x10) != 0 ? 0 : gravity);
    }

    public final void show(PopupWindow window, View view, int xOff, int yOff, int gravity) {
        // A window that is already showing is left alone and is not shown a second time.
        if (window != null && !window.isShowing()) {
            try {
                window.showAsDropDown(view, xOff, yOff, gravity);
            } catch (Exception ignored) {}
        }
    }

    public final void dismiss(PopupWindow window) {
        if (window != null && window.isShowing()) {
            try {
                window.dismiss();
            } catch (Exception ignored) {}
        }
    }
}
