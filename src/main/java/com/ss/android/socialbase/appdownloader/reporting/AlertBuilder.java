package com.ss.android.socialbase.appdownloader.reporting;

import android.content.DialogInterface;

/** Builds the SDK's confirm dialogs. */
public interface AlertBuilder {
    AlertBuilder setTitle(int titleId);

    AlertBuilder setMessage(String message);

    AlertBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener);

    AlertBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener);

    AlertBuilder setOnCancelListener(DialogInterface.OnCancelListener listener);

    AlertBuilder setCancelable(boolean cancelable);

    DialogHandle build();
}
