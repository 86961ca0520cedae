package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.core.network.http.HttpHelper;
import com.kwad.sdk.export.proxy.AdHttpProxy;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Fetches directly, over {@link HttpHelper}.
 */
public class DefaultHttpProxy implements AdHttpProxy {
    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, int maxSize) throws IOException {
        return HttpHelper.downloadUrlToStream(url, outputStream, maxSize);
    }
}
