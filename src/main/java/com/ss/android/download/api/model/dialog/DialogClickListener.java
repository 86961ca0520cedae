package com.ss.android.download.api.model.dialog;

import android.content.DialogInterface;

/** Told which button of an ad download dialog was pressed, or that it was cancelled. */
public interface DialogClickListener {
    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
