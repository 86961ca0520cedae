/*
 * Declares a fixed set of rewarded-ad configuration items, each a typed item created once with a
 * key and a default value. All items are built in the static initializer when the class is first
 * initialized. The empty init method lets the SDK's configuration setup call into the class and so
 * trigger that initializer. Other code then reads each item through its public static field.
 */
package com.kwad.components.ad.reward.config;

import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.config.item.BooleanConfigItem;
import com.kwad.sdk.core.config.item.FloatConfigItem;
import com.kwad.sdk.core.config.item.IntConfigItem;
import com.kwad.sdk.core.config.item.StringConfigItem;

import app.ui.splash.progress.StringDecryptor;

/**
 * Holds only static state, with no instances and no instance methods.
 */
public final class RewardConfigs {
    public static IntConfigItem firstRewardDelay;
    public static IntConfigItem rewardTimeoutSeconds;
    public static IntConfigItem rewardAdShowType;
    public static BooleanConfigItem rewardShowCloseButton;
    public static StringConfigItem rewardTitle;
    public static StringConfigItem rewardSubtitle;
    public static IntConfigItem rewardOrderType;
    public static IntConfigItem rewardCouponType;
    public static IntConfigItem rewardEndCardType;
    public static IntConfigItem rewardDelayMillis;
    public static IntConfigItem rewardPlayCount;
    public static FloatConfigItem rewardScaleFactor;
    public static BooleanConfigItem rewardSkipEnabled;
    public static IntConfigItem rewardLandingType;
    public static BooleanConfigItem rewardMuteEnabled;
    public static IntConfigItem rewardRetryType;

    /**
     * The body is empty; calling it forces class initialization, which runs the static block below
     * exactly once and creates every item before the method returns.
     */
    @InvokeBy(invokerClass = SdkConfig.class, methodId = "initConfigList")
    public static void init() {
    }

    static {
        // One boxed zero is shared as the default of each integer item that starts at 0. Items
        // with other defaults pass int literals that are autoboxed instead.
        Integer valueOf = Integer.valueOf(0);
        firstRewardDelay = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        // Non-zero integer defaults are set per item: this one starts at 15, and two items below
        // start at 3000 and 1.
        rewardTimeoutSeconds = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 15);
        rewardAdShowType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        rewardShowCloseButton = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        rewardTitle = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        rewardSubtitle = new StringConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        rewardOrderType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        rewardCouponType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        rewardEndCardType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        rewardDelayMillis = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3000);
        rewardPlayCount = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        // The only float item defaults to 0.0f. The boolean items all default to false and the
        // string items to the empty string.
        rewardScaleFactor = new FloatConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Float.valueOf(0.0f));
        rewardSkipEnabled = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        rewardLandingType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
        rewardMuteEnabled = new BooleanConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        rewardRetryType = new IntConfigItem(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), valueOf);
    }
}
