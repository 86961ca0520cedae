package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import feature.media.model.MediaItem;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import registry.core.internal.lookup.ServiceLocator;
import registry.core.internal.lookup.ServiceNotFoundException;

import java.util.List;
import java.util.concurrent.locks.Lock;

public interface ConfigSync {
    void sync(Context context);

    Integer getVersion();


    void fetchConfig(Context context, Integer n, List<MediaItem> list, uebuebhtuebs<hueb_2> action1);

    ConfigSyncLocator locator = ConfigSyncLocator.instance;

    static final class ConfigSyncLocator {
        public static final ConfigSyncLocator instance = new ConfigSyncLocator();

        public final ConfigSync get() {
            Lock lock = ServiceLocator.INSTANCE.getLock();
            lock.lock();
            ConfigSync service;
            try {
                Object serviceObj = ServiceLocator.INSTANCE.getServices().get(ConfigSync.class);
                service = serviceObj instanceof ConfigSync ? (ConfigSync) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            if (service != null) return service;
            String name = ConfigSync.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
