package com.ss.android.socialbase.appdownloader.reporting;

import android.content.Context;

/** A host app's own dialogs for the SDK. */
public interface DialogProvider {
    AlertBuilder createBuilder(Context context);
}
