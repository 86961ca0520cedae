/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.base.TTLoadBase;
import com.bytedance.msdk.api.v2.GMNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends TTLoadBase {
    /** The code given when no ad network has an ad for the slot. */
    public static final int NO_FILL = 20005;

    public final String adUnitId;
    public GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotSplash slot, GMNetworkRequestInfo requestInfo, GMSplashAdLoadCallback callback) {
        callback.onSplashAdLoadFail(new AdError(NO_FILL, "no ad for " + adUnitId));
    }

    public boolean isReady() {
        return false;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        if (listener != null) {
            listener.onAdShowFail(new AdError(NO_FILL, "no ad loaded"));
        }
    }

    public void destroy() {
        listener = null;
    }
}
