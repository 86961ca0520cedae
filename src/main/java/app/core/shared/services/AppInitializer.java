/*
 * Exposes an init service that is looked up in the shared service registry. Holder.getInstance
 * reads the registry map under its lock on every call and accepts the entry only if it implements
 * AppInitializer. Otherwise it throws ServiceNotFoundException with this interface's fully
 * qualified name. Nothing is cached, so a later registration shows up on the next call.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface AppInitializer {
    public static final Holder Locator = Holder.INSTANCE;

    public void init(Context context);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final AppInitializer getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(AppInitializer.class);
                instance = instance instanceof AppInitializer ? instance : null;
            } finally {
                // Unlocking in finally keeps a failing map read from leaving the registry lock
                // held.
                lock.unlock();
            }
            if (instance == null) {
                String name = AppInitializer.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (AppInitializer) instance;
            }
        }
    }
}
