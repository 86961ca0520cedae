package com.ss.android.downloadlib.handler;

import android.view.View;

/** Told which button of an ad download dialog was pressed, or that it was cancelled. */
public interface DialogListener {
    void onPositiveBtnClick(View v);

    void onNegativeBtnClick(View v);

    void onCancel();
}
