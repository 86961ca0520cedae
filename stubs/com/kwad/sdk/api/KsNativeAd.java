// Stand-in for the Kuaishou ad SDK's public native-ad type; the tree calls none of its members.
package com.kwad.sdk.api;

public interface KsNativeAd {
}
