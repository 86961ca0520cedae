package com.kwad.components.core.scene;

import androidx.annotation.Nullable;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Who waits for the ads of a scene, by the scene's position.
 */
public final class AdSceneRegistry {
    private static final Map<Long, AdLoadListener> LISTENERS = new ConcurrentHashMap<>();

    private AdSceneRegistry() {
    }

    public static void register(SceneImpl scene, AdLoadListener listener) {
        LISTENERS.put(scene.posId, listener);
    }

    /** Told the result of a scene's ad load. */
    public interface AdLoadListener {
        void onAdLoaded(@Nullable List<AdResultItem> list);

        void onError(int code, String msg);

        void onRequestResult(int resultCode);
    }
}
