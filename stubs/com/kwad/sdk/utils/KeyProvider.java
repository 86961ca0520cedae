// Stand-in for the Kuaishou ad SDK core's key store (the keys that encrypt traffic with the ad server,
// which is not rebuilt): no key is held.
package com.kwad.sdk.utils;

public final class KeyProvider {
    private KeyProvider() {
    }

    public static String getKey(int index) {
        return null;
    }
}
