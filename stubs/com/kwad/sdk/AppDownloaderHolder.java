// Stand-in for the Kuaishou ad SDK core's holder of the fetcher that the host app hands in when it
// starts the SDK; the SDK core is not in the tree and no host fetcher is handed in.
package com.kwad.sdk;

import com.kwad.sdk.export.proxy.AdHttpProxy;

public final class AppDownloaderHolder {
    private static AdHttpProxy httpProxy;

    private AppDownloaderHolder() {
    }

    public static AdHttpProxy getHttpProxy() {
        return httpProxy;
    }
}
