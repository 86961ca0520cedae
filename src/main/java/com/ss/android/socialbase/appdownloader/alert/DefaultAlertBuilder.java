package com.ss.android.socialbase.appdownloader.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.reporting.AlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.DialogHandle;

/** The SDK's own confirm dialog, a platform AlertDialog, used when the host app gives none. */
public class DefaultAlertBuilder implements AlertBuilder {
    private final AlertDialog.Builder builder;

    public DefaultAlertBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    @Override
    public AlertBuilder setTitle(int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    @Override
    public AlertBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    @Override
    public AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(textId, listener);
        return this;
    }

    @Override
    public AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        return this;
    }

    @Override
    public AlertBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogHandle build() {
        final AlertDialog dialog = builder.create();
        return new DialogHandle() {
            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public boolean isShowing() {
                return dialog.isShowing();
            }
        };
    }
}
