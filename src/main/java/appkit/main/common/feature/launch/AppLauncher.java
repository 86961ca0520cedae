/*
 * Starts the configuration setup for the application and supplies it with its values. onInitialize
 * runs launch inside Statuses.status, and launch hands the application and the Settings class to
 * Initializer.start, returning Unit so it fits a Kotlin function result. Settings builds its
 * title, name and URL by placing the host from HostResolver between two decrypted strings. It
 * answers keyed string, long and int lookups from BroadcastFacade and passes the caller's default
 * through.
 */
package appkit.main.common.feature.launch;

import android.app.Application;

import app.util.AppProvider;
import app.broadcast.BroadcastFacade;
import app.config2.DefaultConfigSource;
import app.config2.Initializer;

import app.core.common.support.util.AppInitializer;
import app.ui.splash.progress.StringDecryptor;
import appkit.main.common.service.host.HostResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import tasks.Statuses;

public final class AppLauncher extends AppInitializer {
    public static final AppLauncher instance = new AppLauncher();

    public static final Unit launch(Application application) {
        Initializer.start(application, Settings.class);
        return Unit.INSTANCE;
    }

    @Override
    public void onInitialize(Application application) {
        Statuses.status(() -> launch(application));
    }

    public static final class Settings extends DefaultConfigSource {

        @Override
        public String getTitle() {
            // The host is resolved again on every call, so a change in what HostResolver returns
            // shows up in the next title, name or URL.
            String host = HostResolver.getInstance().resolve(AppProvider.get());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})+host+StringDecryptor.decrypt(new byte[]{},new byte[]{});
        }

        @Override
        public String getName() {
            String host = HostResolver.getInstance().resolve(AppProvider.get());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})+host+StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public String getStringOr(String key, String defaultValue) {
            String result=BroadcastFacade.instance.readStringOrDefault(key, defaultValue);
            // Throws if BroadcastFacade gave back null, so callers of getStringOr never receive
            // null even when they pass a null default.
            Intrinsics.checkNotNull(result);
            return result;
        }

        @Override
        public long getLongOr(String key, long defaultValue) {
            return BroadcastFacade.instance.readLong(key, defaultValue);
        }

        @Override
        public String getUrl() {
            String host = HostResolver.getInstance().resolve(AppProvider.get());
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{})+host+StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public int getIntOr(String key, int defaultValue) {
            return BroadcastFacade.instance.readIntWithDefault(key,defaultValue);
        }
    }
}
