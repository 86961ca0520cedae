/*
 * Declares a close operation on an Android Context. It also provides a locator singleton that
 * returns the implementation stored in ServiceRegistry under Closer.class. An implementation must
 * be registered before the first get() call.
 */
package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Closer {
    void close(Context context);

    CloserLocator locator = CloserLocator.instance;

    static final class CloserLocator {
        public static final CloserLocator instance = new CloserLocator();

        public final Closer get() {
            // The map is read while holding the registry's own lock, so this lookup is ordered
            // with registrations made under that lock.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Closer service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(Closer.class);
                service = serviceObj instanceof Closer ? (Closer) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // A missing entry and a non-Closer entry both leave service null and end in
            // ServiceNotFoundException. It is thrown after the lock has been released.
            if (service != null) return service;
            String name = Closer.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
