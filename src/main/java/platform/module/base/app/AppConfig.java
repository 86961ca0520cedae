/*
 * Defines the app-level settings contract (channel id, URL, name, broadcast callbacks, crash
 * handlers) and a lookup that fetches the registered implementation from the shared
 * ServiceRegistry map.
 */
package platform.module.base.app;

import android.content.Context;

import androidx.annotation.AnyThread;

import java.util.List;
import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;
import app.broadcast.BroadcastFacade;
import app.crash.report.CrashHandler;

public interface AppConfig {
    Companion INSTANCE = Companion.INSTANCE;

    String getChannelId(Context context);

    boolean isEnabled();

    String getUrl(Context context);

    String getName(Context context);

    BroadcastFacade.MapCallback getMapCallback(Context context);

    BroadcastFacade.StringCallback getStringCallback(Context context);

    List<CrashHandler> getPlugins(Context context);

    final class Companion {
        public static final Companion INSTANCE = new Companion();

        @AnyThread
        public final AppConfig getInstance() {
            // Reading under the registry's lock keeps this lookup from racing with registrations
            // that write the same map under that lock.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object obj = ServiceRegistry.INSTANCE.getServices().get(AppConfig.class);
                // Returns null when nothing is registered under AppConfig or the entry has another
                // type, so every caller must null-check.
                return (AppConfig) (!(obj instanceof AppConfig) ? null : obj);
            } finally {
                lock.unlock();
            }
        }
    }
}
