/*
 * Stateless helper, used through INSTANCE, that shows a PopupWindow as a drop-down under an anchor
 * and dismisses it. Each step runs only when the window's showing state calls for it, and any
 * exception it throws is swallowed.
 */
package app.main.module.startup.photos.widget;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public static final PopupHelper INSTANCE = new PopupHelper();

    // Uses gravity 0 instead of the given one when bit 0x10 of the mask is set.
    public static void showPopupDefault(PopupHelper helper, PopupWindow popupWindow, View anchor, int xOffsetDp,
            int yOffsetDp, int gravity, int mask, Object unused) {
        helper.showPopup(popupWindow, anchor, xOffsetDp, yOffsetDp, (mask & 0x10) != 0 ? 0 : gravity);
    }

    /**
     * The offsets reach showAsDropDown unchanged, which takes them as pixels; a null window or one
     * already showing is ignored.
     */
    public final void showPopup(PopupWindow popupWindow, View anchor, int xOffsetDp, int yOffsetDp, int gravity) {
        if (popupWindow != null && !popupWindow.isShowing()) {
            try {
                popupWindow.showAsDropDown(anchor, xOffsetDp, yOffsetDp, gravity);
            } catch (Exception ex) {
               
            }
        }
    }

    public final void dismiss(PopupWindow popupWindow) {
        if (popupWindow != null && popupWindow.isShowing()) {
            try {
                popupWindow.dismiss();
            } catch (Exception ex) {
               
            }
        }
    }
}
