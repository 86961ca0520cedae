package com.kwad.sdk.export.proxy;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Fetches an address for the ad parts.
 */
public interface AdHttpProxy {
    boolean downloadUrlToStream(String url, OutputStream outputStream, int maxSize) throws IOException;
}
