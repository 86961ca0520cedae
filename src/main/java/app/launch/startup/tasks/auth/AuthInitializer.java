/*
 * Sets up the device-ID SDK at startup. init turns a feature flag off and registers a
 * ReceiverDeviceInfoCollector. That collector keeps the Application passed to init and rereads the
 * channel configuration and app info each time one of its getters is called. startIfEnabled is a
 * separate entry point that starts the SDK only when its flag is true; nothing here fixes whether
 * it runs before or after init.
 */
package app.launch.startup.tasks.auth;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import appinit.modules.base.startup.once.SingleRunInit;
import app.info.module.api.AppInfoProvider;
import platform.module.base.app.AppConfig;

import kotlin.jvm.internal.Intrinsics;

import sdk.device.ids.DeviceIds;
import device.ids.ReceiverDeviceInfoCollector;
import app.flags.FeatureFlags;

public final class AuthInitializer extends SingleRunInit{
    public static final AuthInitializer instance;

    static{
        // The decrypted value is not used.
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        // The shared instance is assigned in the static block, after the decrypt call, so it
        // exists as soon as the class has loaded.
        instance = new AuthInitializer();
    }

    /**
     * Does nothing when enabled is false, so the SDK starts only when the caller passes true.
     */
    public void startIfEnabled(Application application, boolean enabled){
        if(enabled){
            DeviceIds.initSdk();
        }
    }

    @Override
    public void init(Application application){
        FeatureFlags.setEnabled(false);

        DeviceIds.registerListener(new ReceiverDeviceInfoCollector(){
            @Override
            public String getTag(){
                var channelConfig = AppConfig.INSTANCE.getInstance();
                // Falls back to the inherited tag when there is no AppConfig instance or it
                // returns no URL for this application.
                var channelTag = channelConfig == null ? null : channelConfig.getUrl(application);
                return channelTag == null ? super.getTag() : channelTag;
            }

            @Override
            public String getUserToken(){
                // The token, like the fallback ID below, is a decrypted prefix followed by the
                // channel code read at call time; stringPlus appends a null channel code as the
                // text null.
                var channelCode = AppInfoProvider.locator.get().getChannelCode(application);
                return Intrinsics.stringPlus(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ), channelCode);
            }

            @Override
            public String getFallbackId(){
                var channelCode = AppInfoProvider.locator.get().getChannelCode(application);
                return Intrinsics.stringPlus(StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{}
                ), channelCode);
            }

            @Override
            public String getVersionTag(){
                var channelConfig = AppConfig.INSTANCE.getInstance();
                // Same fallback rule as getTag, but it reads the configured name and falls back to
                // the inherited version tag.
                var channelTag = channelConfig == null ? null : channelConfig.getName(application);
                return channelTag == null ? super.getVersionTag() : channelTag;
            }
        });
    }
}
