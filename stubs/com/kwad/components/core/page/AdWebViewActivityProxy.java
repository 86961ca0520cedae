// Stand-in for the Kuaishou ad SDK core's landing-page screen; ad delivery is not rebuilt, so no landing
// page opens.
package com.kwad.components.core.page;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdWebViewActivityProxy {
    private AdWebViewActivityProxy() {
    }

    public static void launch(Context context, AdTemplate adTemplate) {
    }
}
