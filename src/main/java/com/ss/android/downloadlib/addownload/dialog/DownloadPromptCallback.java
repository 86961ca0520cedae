package com.ss.android.downloadlib.addownload.dialog;

/** Told whether the user confirmed or cancelled a download prompt. */
public interface DownloadPromptCallback {
    void onConfirm();

    void onCancel();
}
