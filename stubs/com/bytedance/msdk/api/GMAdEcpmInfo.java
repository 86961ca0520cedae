/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api;

public class GMAdEcpmInfo {
    public String getAdnName() {
        return null;
    }

    public String getAdNetworkRitId() {
        return null;
    }

    public String getPreEcpm() {
        return null;
    }
}
