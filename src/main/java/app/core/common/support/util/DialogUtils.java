/*
 * Shows or dismisses a Dialog only when that is possible. A null dialog, or one whose Context is a
 * finishing Activity, is ignored, and any Throwable from the window calls is swallowed, so callers
 * never see a failure from these helpers. show skips a dialog already showing and dismiss skips
 * one not showing, so repeated calls do nothing.
 */
package app.core.common.support.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

public class DialogUtils {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void show(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        try {
            Context context = dialog.getContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            if (dialog.isShowing()) {
                return;
            }

            dialog.show();
        } catch (Throwable e) {
        }
    }

    public static void dismiss(Dialog dialog) {
        if (dialog == null) {
            return;
        }

        try {
            Context context = dialog.getContext();
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }

            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable e) {
        }
    }
}
