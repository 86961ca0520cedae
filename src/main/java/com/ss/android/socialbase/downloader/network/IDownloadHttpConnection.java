package com.ss.android.socialbase.downloader.network;

import java.io.IOException;
import java.io.InputStream;

/** An open request of the download SDK: the response's status and body. */
public interface IDownloadHttpConnection {
    int getResponseCode() throws IOException;

    InputStream getInputStream() throws IOException;
}
