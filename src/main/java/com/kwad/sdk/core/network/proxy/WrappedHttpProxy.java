package com.kwad.sdk.core.network.proxy;

import com.kwad.sdk.export.proxy.AdHttpProxy;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A fetcher that the host hands in, used in place of the direct one.
 */
public class WrappedHttpProxy implements AdHttpProxy {
    private final AdHttpProxy proxy;

    public WrappedHttpProxy(AdHttpProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public boolean downloadUrlToStream(String url, OutputStream outputStream, int maxSize) throws IOException {
        return proxy.downloadUrlToStream(url, outputStream, maxSize);
    }
}
