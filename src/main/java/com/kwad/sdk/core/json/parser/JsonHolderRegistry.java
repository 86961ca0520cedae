package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyCounter;
import com.kwad.components.ad.interstitial.counter.PerTypeDailyCounter;
import com.kwad.components.ad.reward.webview.NameHandler;
import com.kwad.components.ad.reward.webview.StatusHandler;
import com.kwad.components.ad.reward.webview.VisibilityHandler;
import com.kwad.sdk.core.JsonConverter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The JSON converter of each {@code @KsJson} model class, looked up by
 * {@link com.kwad.sdk.core.response.base.ResponseModel}.
 */
public final class JsonHolderRegistry {
    private static final Map<Class<?>, JsonConverter> HOLDERS = new ConcurrentHashMap<>();

    static {
        registerHolder();
    }

    private JsonHolderRegistry() {
    }

    public static Map<Class<?>, JsonConverter> getHolderMap() {
        return HOLDERS;
    }

    private static void registerHolder() {
        HOLDERS.put(DailyCounter.class, new InterstitialBaseInfoJsonParser());
        HOLDERS.put(PerTypeDailyCounter.class, new InterstitialSubInfoJsonParser());
        HOLDERS.put(NameHandler.NameInfo.class, new NameInfoJson());
        HOLDERS.put(StatusHandler.StatusInfo2.class, new RewardStatusParser());
        HOLDERS.put(VisibilityHandler.VisibilityInfo.class, new RewardFlagJson());
        WebJsHolderRegistry.registerHolder();
    }
}
