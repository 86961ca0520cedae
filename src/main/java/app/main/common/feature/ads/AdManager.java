/*
 * Stateless singleton that forwards ad and splash calls to modules reached through the Sdk
 * singleton, looking each module up afresh on every call. Loading, preloading, listeners, the
 * resume hook and state go to the settings module, while splash readiness and loadAll go to the
 * analytics module.
 */
package app.main.common.feature.ads;

import android.content.Context;

import sdk.core.api.WebPreloader;
import sdk.core.api.EquityState;
import sdk.core.api.Sdk;
import sdk.core.api.SdkFacade;
import app.sdk.core.api.ResultCallback;

import java.util.HashMap;

public final class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public final void initAds(Context context) {
        Sdk.INSTANCE.getModules().getSettings().initialize(context);
    }

    public final boolean isAdReady() {
        // Readiness is the checkState result of the same kind of state object that getConfig
        // returns, and it is read fresh on each call.
        return Sdk.INSTANCE.getModules().getSettings().getState().checkState();
    }

    public final void preloadAds(Context context) {
        SdkFacade.show$default(Sdk.INSTANCE.getModules().getSettings(), context, null, 0, 6, null);
    }

    public final void loadAds(Context context, String source, HashMap<String, String> extras) {
        SdkFacade.loadAd$default(Sdk.INSTANCE.getModules().getSettings(), context, source, null, 0, null, null, null, null, null, extras, 508, null);
    }

    /**
     * Default-argument helper: mask bit 2 replaces source with an empty string and bit 4 passes
     * null extras; other bits and obj are ignored.
     */
    public static /* synthetic */ void loadAds$default(AdManager adManager, Context context, String str, HashMap hashMap, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "";
        }
        if ((i & 4) != 0) {
            hashMap = null;
        }
        adManager.loadAds(context, str, hashMap);
    }

    public final void removeListener(ResultCallback listener) {
        Sdk.INSTANCE.getModules().getSettings().setListener(listener);
    }

    public final void addListener(ResultCallback listener) {
        Sdk.INSTANCE.getModules().getSettings().setCallback(listener);
    }

    public final void onResume() {
        Sdk.INSTANCE.getModules().getSettings().destroy();
    }

    public final boolean isSplashReady() {
        // Splash readiness uses the analytics module's enabled flag rather than the settings state
        // that isAdReady checks.
        return Sdk.INSTANCE.getModules().getAnalytics().isEnabled();
    }

    public final EquityState getConfig() {
        return Sdk.INSTANCE.getModules().getSettings().getState();
    }

    public final void loadAll(Context context) {
        WebPreloader.loadDefaults(Sdk.INSTANCE.getModules().getAnalytics(), context, null, null, 0, 14, null);
    }
}
