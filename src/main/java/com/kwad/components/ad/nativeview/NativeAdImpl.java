package com.kwad.components.ad.nativeview;

import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * A loaded native ad.
 */
public class NativeAdImpl implements KsNativeAd {
    public final AdTemplate mAdTemplate;

    public NativeAdImpl(AdTemplate adTemplate) {
        this.mAdTemplate = adTemplate;
    }
}
