/*
 * Declares a refresh operation on an Android Context. Refresher.locator.get() returns the object
 * ServiceRegistry holds under Refresher.class, checked with instanceof while the registry lock is
 * held.
 */
package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Refresher {
    void refresh(Context context);

    RefresherLocator locator = RefresherLocator.instance;

    static final class RefresherLocator {
        public static final RefresherLocator instance = new RefresherLocator();

        public final Refresher get() {
            // The lock comes from the registry itself, so this lookup shares the registry's
            // locking with its other users.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Refresher service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(Refresher.class);
                service = serviceObj instanceof Refresher ? (Refresher) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // Reaching the throw means no usable implementation was registered before this call.
            if (service != null) return service;
            String name = Refresher.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
