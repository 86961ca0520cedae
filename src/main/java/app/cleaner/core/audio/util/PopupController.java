package app.cleaner.core.audio.util;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupController {

    public static final PopupController INSTANCE = new PopupController();

    public static void MusicCleanActivity(PopupController popupController, PopupWindow popupWindow, View view, int i, int i2, int i3, int i4, Object obj) {
        if ((i4 & 16) != 0) {
            i3 = 0;
        }
        popupController.showDropDown(popupWindow, view, i, i2, i3);
    }

    public final void showDropDown(PopupWindow popupWindow, View view, int i, int i2, int i3) {
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        try {
            popupWindow.showAsDropDown(view, i, i2, i3);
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
