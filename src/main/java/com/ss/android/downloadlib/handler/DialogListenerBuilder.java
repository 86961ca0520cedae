/*
 * Adapts the resource-id based AlertBuilder interface onto a DialogBuilder, turning each string
 * resource id into text through the context's resources. The button and cancel setters only store
 * their listeners. build() installs one DialogListener that forwards the dialog's positive,
 * negative and cancel callbacks to those stored listeners, then has the global dialog manager
 * create the dialog and wraps it as a DialogHandle. Text and cancelable setters write straight
 * into the DialogBuilder, so they must come before build() to reach the created dialog.
 */
package com.ss.android.downloadlib.handler;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.ss.android.download.api.model.dialog.DialogBuilder;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.AdLogger;
import com.ss.android.socialbase.appdownloader.reporting.AlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.DialogHandle;

import app.ui.splash.progress.StringDecryptor;

public class DialogListenerBuilder implements AlertBuilder {
    private final Context context;
    private final DialogHelper dialogHelper;

    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private DialogInterface.OnCancelListener cancelListener;
    /**
     * Created once in the constructor and reused, so repeated build() calls on one instance share
     * all text set so far.
     */
    private DialogBuilder dialogBuilder;

    public DialogListenerBuilder(DialogHelper dialogHelper, Context context) {
        this.dialogHelper = dialogHelper;
        this.context = context;
        dialogBuilder = new DialogBuilder(this.context);
    }

    @Override
    public AlertBuilder setTitle(int resId) {
        String title = context.getResources().getString(resId);
        dialogBuilder.setTitle(title);
        return this;
    }

    @Override
    public AlertBuilder setNegativeButton(int resId, DialogInterface.OnClickListener negativeListener) {
        String negativeText = context.getResources().getString(resId);
        dialogBuilder.setNegativeText(negativeText);
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public AlertBuilder setMessage(String content) {
        dialogBuilder.setMessage(content);
        return this;
    }

    @Override
    public AlertBuilder setPositiveButton(int resId, DialogInterface.OnClickListener positiveListener) {
        String positiveText = context.getResources().getString(resId);
        dialogBuilder.setPositiveText(positiveText);
        this.positiveListener = positiveListener;
        return this;
    }

    @Override
    public AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public AlertBuilder setCancelable(boolean cancelable) {
        dialogBuilder.setCancelable(cancelable);
        return this;
    }

    @Override
    public DialogHandle build() {
        // The anonymous listener reads the listener fields when a button is pressed, so a listener
        // set after build() is still called. A missing listener makes that callback a no-op. Each
        // forwarded call passes null as the DialogInterface, so listeners must not rely on that
        // argument.
        dialogBuilder.setDismissListener(new DialogListener() {
            @Override
            public void onPositiveBtnClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                }
            }

            @Override
            public void onNegativeBtnClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
                }
            }

            @Override
            public void onCancel() {
                if (cancelListener != null) {
                    cancelListener.onCancel(null);
                }
            }
        });

        String tag = DialogHelper.getTag();
        AdLogger.log(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        dialogBuilder.setType(3);
        // The built model goes to the dialog manager held by AdGlobals, which creates the actual
        // Dialog.
        Dialog dialog = AdGlobals.getDialogManager().createDialog(dialogBuilder.build());
        return new DialogHelper.DialogWrapper(dialog);
    }
}
