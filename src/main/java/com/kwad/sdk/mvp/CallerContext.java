package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * What a page's presenters share: the ad the page shows.
 */
public class CallerContext {
    public AdTemplate mAdTemplate;
}
