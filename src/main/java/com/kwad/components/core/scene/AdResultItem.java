package com.kwad.components.core.scene;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * One ad loaded for a scene.
 */
public class AdResultItem {
    private final AdTemplate adTemplate;

    public AdResultItem(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
