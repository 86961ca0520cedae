package com.ss.android.socialbase.appdownloader.reporting;

import android.net.Uri;

/** A host app's content uri for a downloaded file. */
public interface FileUriProvider {
    Uri getUriForFile(int downloadId, String authority, String path);
}
