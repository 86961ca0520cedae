package com.kwad.components.core.request.model;

import com.kwad.components.core.request.AdRequestCallback;

/**
 * An ad load: the slot, whether its switch is on, and who receives the answer.
 */
public class AdLoadRequest {
    public final ImpInfo impInfo;
    public final boolean switchEnabled;
    public final AdRequestCallback callback;

    private AdLoadRequest(Builder builder) {
        this.impInfo = builder.impInfo;
        this.switchEnabled = builder.switchEnabled;
        this.callback = builder.callback;
    }

    public static class Builder {
        private ImpInfo impInfo;
        private boolean switchEnabled;
        private AdRequestCallback callback;

        public Builder setImpInfo(ImpInfo impInfo) {
            this.impInfo = impInfo;
            return this;
        }

        public Builder setSwitchEnabled(boolean switchEnabled) {
            this.switchEnabled = switchEnabled;
            return this;
        }

        public Builder setCallback(AdRequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public AdLoadRequest build() {
            return new AdLoadRequest(this);
        }
    }
}
