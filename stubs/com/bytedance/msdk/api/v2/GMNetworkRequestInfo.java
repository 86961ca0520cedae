/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api.v2;

public abstract class GMNetworkRequestInfo {
    public final String adnName;
    public final String appId;
    public final String adnSlotId;

    protected GMNetworkRequestInfo(String adnName, String appId, String adnSlotId) {
        this.adnName = adnName;
        this.appId = appId;
        this.adnSlotId = adnSlotId;
    }
}
