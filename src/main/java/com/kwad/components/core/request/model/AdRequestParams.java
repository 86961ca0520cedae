package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdRequestListener;

/**
 * An ad request: the slot, whether its check is on, and who receives the answer.
 */
public class AdRequestParams {
    public final ImpInfo impInfo;
    public final boolean enabled;
    public final AdRequestListener listener;

    private AdRequestParams(Builder builder) {
        this.impInfo = builder.impInfo;
        this.enabled = builder.enabled;
        this.listener = builder.listener;
    }

    public static class Builder {
        private ImpInfo impInfo;
        private boolean enabled;
        private AdRequestListener listener;

        public Builder impInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder enabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder listener(AdRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestParams build() {
            return new AdRequestParams(this);
        }
    }
}
