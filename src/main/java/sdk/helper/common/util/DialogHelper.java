/*
 * Shows or dismisses a Dialog, guarding against a null dialog, a finishing host Activity and a
 * repeated call. Any Throwable raised by the Android calls is swallowed and logged only in
 * debuggable builds.
 */
package sdk.helper.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;

import app.context.AppInfo;

public class DialogHelper {

        /**
         * Returns without showing when the context is a finishing Activity or the dialog is
         * already visible, so two calls show it once.
         */
        public static void showSafely(Dialog dialog) {
            if (dialog == null) {
                return;
            }
            try {
                final Context ctx = dialog.getContext();
                // Only a context that is itself an Activity gets the finishing test; a wrapper
                // around one skips it.
                if (ctx instanceof Activity) {
                    final Activity activity = (Activity) ctx;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                if (dialog.isShowing()) {
                    return;
                }
                dialog.show();
            } catch (Throwable throwable) {
                if (AppInfo.isDebuggable()) {
                    Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
                }
            }
        }

        /**
         * Dismisses only a showing dialog, and leaves it untouched if the host Activity is
         * finishing.
         */
        public static void dismissSafely(Dialog dialog) {
            if (dialog == null) {
                return;
            }
            try {
                final Context ctx = dialog.getContext();
                if (ctx instanceof Activity) {
                    final Activity activity = (Activity) ctx;
                    if (activity.isFinishing()) {
                        return;
                    }
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Throwable throwable) {
                if (AppInfo.isDebuggable()) {
                    Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable);
                }
            }
        }
}
