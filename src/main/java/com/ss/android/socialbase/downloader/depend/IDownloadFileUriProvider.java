package com.ss.android.socialbase.downloader.depend;

import android.net.Uri;

/** Gives the content uri of a downloaded file, for one download. */
public interface IDownloadFileUriProvider {
    Uri getUriForFile(String authority, String path);
}
