/*
 * Guarded wrapper around a PopupWindow: showDropDown shows only a non-null window that is not
 * already showing, dismiss closes only one that is, and both swallow any exception thrown by the
 * platform call.
 */
package app.cleaner.core.audio.util;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupController {

    public static final PopupController INSTANCE = new PopupController();

    /**
     * Default-argument bridge: bit 16 of the mask marks gravity as omitted and replaces it with 0;
     * marker is not used.
     */
    public static void showDropDown$default(PopupController popupController, PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity, int defaultsMask, Object marker) {
        if ((defaultsMask & 16) != 0) {
            gravity = 0;
        }
        popupController.showDropDown(popupWindow, view, xOffset, yOffset, gravity);
    }

    public final void showDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity) {
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
        } catch (Exception e) {
        }
    }

    public final void dismiss(PopupWindow popupWindow) {
        if (popupWindow == null || !popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.dismiss();
        } catch (Exception e) {
        }
    }
}
