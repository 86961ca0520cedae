/*
 * An init step in which init runs initRuntime inside SafeCall.status, and initRuntime hands the
 * app and ConfigProvider to Initializer.start. ConfigProvider builds its name, description and URL
 * by placing the current channel code between two decoded pieces. It answers typed lookups by
 * reading BroadcastFacade with the caller's default.
 */
package app.core.platform.features.settings;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import app.info.module.api.AppInfoProvider;
import appinit.modules.base.startup.once.SingleRunInit;

import exec.SafeCall;

import app.util.AppProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.config2.DefaultConfigSource;
import app.config2.Initializer;
import app.broadcast.BroadcastFacade;

public final class AppRuntime extends SingleRunInit {

    public static final AppRuntime instance = new AppRuntime();

    @Override
    public void init(final Application app) {
        SafeCall.status(() -> initRuntime(app));
    }

    /**
     * Returns Unit.INSTANCE, so the lambda in init yields a Kotlin Unit value.
     */
    public static final Unit initRuntime(final Application app) {
        Initializer.start(app, ConfigProvider.class);
        return Unit.INSTANCE;
    }

    //region Config Provider
    public static final class ConfigProvider extends DefaultConfigSource {

        @Override
        public String getName() {
            // The channel code is looked up on every call and not cached, so each of these three
            // getters reflects the provider's current answer.
            String channelCode = AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    channelCode +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public String getDescription() {
            String channelCode = AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    channelCode +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public String getUrl() {
            String channelCode = AppInfoProvider.locator.get().getChannelCode(AppProvider.getContext());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                    channelCode +
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        /**
         * The default is passed through to BroadcastFacade, which decides when it is used.
         */
        @Override
        public int getIntOr(final String key, final int defaultValue) {
            return BroadcastFacade.instance.readIntWithDefault(key, defaultValue);
        }

        @Override
        public long getLongOr(final String key, final long defaultValue) {
            return BroadcastFacade.instance.readLong(key, defaultValue);
        }

        @Override
        public String getStringOr(final String key, final String defaultValue) {
            String result = BroadcastFacade.instance.readStringOr(key, defaultValue);
            // Throws NullPointerException if the facade gives null, so callers of getStringOr
            // never receive null.
            Intrinsics.checkNotNull(result);
            return result;
        }
    }
    //endregion
}
