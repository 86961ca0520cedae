/*
 * Declares a start operation taking an Android Context. A nested locator singleton returns the
 * implementation registered under Starter.class in ServiceRegistry.
 */
package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Starter {
    void start(Context context);

    StarterLocator locator = StarterLocator.instance;

    static final class StarterLocator {
        public static final StarterLocator instance = new StarterLocator();

        public final Starter get() {
            // Reading the services map under the registry lock keeps the lookup consistent with
            // registrations made under that lock.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Starter service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(Starter.class);
                service = serviceObj instanceof Starter ? (Starter) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // A null result, from a missing entry or an object that is not a Starter, becomes
            // ServiceNotFoundException named after this interface.
            if (service != null) return service;
            String name = Starter.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
