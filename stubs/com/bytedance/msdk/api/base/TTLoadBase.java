/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api.base;

import com.bytedance.msdk.api.GMAdEcpmInfo;

public abstract class TTLoadBase {
    /** No ad is ever shown, so there is no eCPM. */
    public GMAdEcpmInfo getShowEcpm() {
        return null;
    }
}
