package com.ss.android.downloadlib.handler;

import android.app.Dialog;

import com.ss.android.socialbase.appdownloader.reporting.DialogHandle;

/** The download SDK's dialogs as the ad download library builds them. */
public class DialogHelper {
    public static String getTag() {
        return "DialogHelper";
    }

    /** A dialog the ad SDK's dialog manager made. */
    public static class DialogWrapper implements DialogHandle {
        private final Dialog dialog;

        public DialogWrapper(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void show() {
            dialog.show();
        }

        @Override
        public boolean isShowing() {
            return dialog.isShowing();
        }
    }
}
