// Stand-in for the Kuaishou ad SDK core's entry: the SDK core is not in the tree and nothing starts it,
// so its start never finished (loaders answer that there is no ad).
package com.kwad.sdk;

public final class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();

    private KsAdSDKImpl() {
    }

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public boolean hasInitFinish() {
        return false;
    }
}
