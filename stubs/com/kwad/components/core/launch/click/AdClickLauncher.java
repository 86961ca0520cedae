// Stand-in for the Kuaishou ad SDK core's click launcher (opens an ad's landing page or app);
// the ad network is not rebuilt, so there is no landing page and launching opens nothing.
package com.kwad.components.core.launch.click;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdClickLauncher {
    private AdClickLauncher() {
    }

    public static void launch(Builder builder) {
    }

    public static final class Builder {
        private final Context context;
        private AdTemplate adTemplate;
        private int actionType;
        private boolean flag;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdTemplate(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public Builder setActionType(int actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }
    }
}
