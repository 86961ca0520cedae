package com.ss.android.downloadlib.addownload.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

/** The library's own confirm dialog: a title, a message and a button that confirms; cancelling cancels. */
public class ConfirmDialog {
    public static class DialogBuilder {
        private final Activity activity;
        private boolean cancelable;
        private String title;
        private String message;
        private String buttonText;
        private DownloadPromptCallback callback;

        public DialogBuilder(Activity activity) {
            this.activity = activity;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public DialogBuilder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public DialogBuilder setCallback(DownloadPromptCallback callback) {
            this.callback = callback;
            return this;
        }

        public Dialog build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton(buttonText == null || buttonText.isEmpty() ? activity.getString(android.R.string.ok) : buttonText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (callback != null) {
                                        callback.onConfirm();
                                    }
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (callback != null) {
                                callback.onCancel();
                            }
                        }
                    });
            return builder.create();
        }
    }
}
