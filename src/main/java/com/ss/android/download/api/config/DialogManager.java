package com.ss.android.download.api.config;

import android.app.Dialog;

import com.ss.android.download.api.model.AlertDialogModel;

/** Makes the ad download dialogs; the ad SDK that embeds the library hands it in. */
public interface DialogManager {
    Dialog createDialog(AlertDialogModel model);
}
