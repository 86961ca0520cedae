// Stand-in for the Kuaishou ad SDK core's ad-push session: after an ad that may be pushed was shown, the
// SDK core pushes it again when the app's ads are idle. Ad delivery is not rebuilt: the session keeps its
// ad until the ad ends, and being idle pushes nothing.
package com.kwad.components.ad.monitor;

import com.kwad.components.core.internal.api.AdInfoProxy;

public final class AdSession {
    private AdInfoProxy adInfoProxy;
    private boolean started;

    public AdSession(AdInfoProxy adInfoProxy) {
        this.adInfoProxy = adInfoProxy;
    }

    public void start() {
        started = true;
    }

    public void notifyIdle() {
    }

    public void remove(AdInfoProxy ended) {
        if (adInfoProxy == ended) {
            adInfoProxy = null;
        }
    }
}
