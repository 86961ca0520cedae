package com.ss.android.download.api.model.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.download.api.model.AlertDialogModel;
import com.ss.android.downloadlib.handler.DialogListener;

/** Builds the model of an ad download dialog. */
public class DialogBuilder {
    private final AlertDialogModel model = new AlertDialogModel();

    public DialogBuilder(Context context) {
        model.context = context;
    }

    public DialogBuilder setTitle(String title) {
        model.title = title;
        return this;
    }

    public DialogBuilder setMessage(String message) {
        model.message = message;
        return this;
    }

    public DialogBuilder setPositiveText(String positiveText) {
        model.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setNegativeText(String negativeText) {
        model.negativeText = negativeText;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        model.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setDismissListener(DialogListener listener) {
        model.listener = listener;
        return this;
    }

    public DialogBuilder setIcon(Drawable icon) {
        model.icon = icon;
        return this;
    }

    public DialogBuilder setClickListener(DialogClickListener listener) {
        model.clickListener = listener;
        return this;
    }

    public DialogBuilder setType(int type) {
        model.type = type;
        return this;
    }

    public AlertDialogModel build() {
        return model;
    }
}
