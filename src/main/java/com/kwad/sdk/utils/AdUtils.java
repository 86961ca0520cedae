package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Values of an ad that clicks report.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static long getClickTime(AdTemplate adTemplate) {
        return adTemplate.mOutClickTimeParam;
    }
}
