/*
 * Declares the interstitial ad settings as static config items, each built with a key and a
 * default value in the static initializer.
 */
package com.kwad.components.ad.interstitial.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;

import app.ui.splash.progress.StringDecryptor;

public final class InterstitialConfig {
    /**
     * The fields are public and non-final, so other code can replace an item after the static
     * block has set it.
     */
    public static IntConfigItem cacheValidityLimit;
    public static IntConfigItem clickLimit;
    public static IntConfigItem maxCacheCount;
    public static IntConfigItem minPreloadCount;
    public static IntConfigItem preloadEnabled;
    public static IntConfigItem preloadIntervalSeconds;
    public static BooleanConfigItem preloadSwitch;
    public static IntConfigItem retryCount;
    public static IntConfigItem showCountLimit;

    static {
        // Six items share this zero default; the rest default to 1 for preloadEnabled, 999 for
        // cacheValidityLimit, false for preloadSwitch and 3 for retryCount.
        Integer valueOf = Integer.valueOf(0);
        minPreloadCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        preloadIntervalSeconds = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        preloadEnabled = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        showCountLimit = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        cacheValidityLimit = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 999);
        maxCacheCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        preloadSwitch = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Boolean.valueOf(false));
        clickLimit = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        retryCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(3));
    }

    // Called so that the static config items above get registered
    @InvokeBy(invokerClass = SdkConfig.class, methodId = "initConfigList")
    public static void init() {
    }
}
