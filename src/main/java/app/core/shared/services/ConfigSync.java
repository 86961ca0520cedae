/*
 * Declares a configuration service with sync, a version getter and fetchConfig, which takes an
 * Integer, a list of MediaItem and a no-argument callback. The nested locator returns the
 * implementation registered in ServiceRegistry under ConfigSync.class and throws
 * ServiceNotFoundException when none is stored.
 */
package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import cleaner.sdk.model.MediaItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.List;
import java.util.concurrent.locks.Lock;

public interface ConfigSync {
    void sync(Context context);

    /**
     * The boxed Integer return type lets an implementation return null, so callers that unbox it
     * directly can fail.
     */
    Integer getVersion();


    void fetchConfig(Context context, Integer n, List<MediaItem> list, Function0<Unit> action1);

    ConfigSyncLocator locator = ConfigSyncLocator.instance;

    static final class ConfigSyncLocator {
        public static final ConfigSyncLocator instance = new ConfigSyncLocator();

        public final ConfigSync get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ConfigSync service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(ConfigSync.class);
                service = serviceObj instanceof ConfigSync ? (ConfigSync) serviceObj : null;
            }
            finally {
                // Unlocking in finally keeps the registry lock from staying held if the map lookup
                // throws.
                lock.unlock();
            }
            // A null service, whether from no entry or an entry of another type, ends in
            // ServiceNotFoundException naming this interface.
            if (service != null) return service;
            String name = ConfigSync.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
