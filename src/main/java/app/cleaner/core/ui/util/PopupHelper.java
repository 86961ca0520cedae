/*
 * Shows and dismisses a PopupWindow while ignoring null windows, repeated calls and any exception
 * thrown by the window.
 */
package app.cleaner.core.ui.util;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupHelper {
    public static final PopupHelper INSTANCE = new PopupHelper();

    // Default-argument entry point: bit 0x10 of the mask makes gravity fall back to 0
    public static void showAnchored$default(PopupHelper helper, PopupWindow pw, View anchor, int xOffset, int yOffset, int gravity, int mask, Object marker) {
        helper.showAnchored(pw, anchor, xOffset, yOffset, (mask & 0x10) != 0 ? 0 : gravity);
    }

    /**
     * Returns without action if the popup is null or already showing, so a second call cannot show
     * it twice. Any failure from showAsDropDown is swallowed, which leaves the caller with no sign
     * that the popup did not appear.
     */
    public final void showAnchored(PopupWindow pw, View anchor, int xOffset, int yOffset, int gravity) {
        if (pw == null || pw.isShowing()) {
            return;
        }
        try {
            pw.showAsDropDown(anchor, xOffset, yOffset, gravity);
        } catch (Exception unused) {
        }
    }

    public final void dismissSafely(PopupWindow pw) {
        if (pw != null && pw.isShowing()) {
            try {
                pw.dismiss();
            } catch (Exception unused) {
            }
        }
    }
}
