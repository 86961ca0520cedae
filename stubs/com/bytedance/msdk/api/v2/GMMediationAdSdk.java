/* Stand-in for the GroMore (Pangle mediation) ad SDK class of the same name, which is not served: called members only; it delivers no ad, so the app's no-fill path runs. */
package com.bytedance.msdk.api.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new CopyOnWriteArrayList<>();

    private GMMediationAdSdk() {
    }

    /** There is no remote configuration to wait for. */
    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }
}
