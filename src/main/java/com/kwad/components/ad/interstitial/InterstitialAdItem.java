package com.kwad.components.ad.interstitial;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

/**
 * A loaded interstitial ad of a slot.
 */
public class InterstitialAdItem implements KsInterstitialAd {
    public final SceneImpl mAdScene;
    public final AdTemplate mAdTemplate;

    public InterstitialAdItem(SceneImpl adScene, AdTemplate adTemplate) {
        this.mAdScene = adScene;
        this.mAdTemplate = adTemplate;
    }
}
