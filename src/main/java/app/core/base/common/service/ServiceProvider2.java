/*
 * Looks up the registered ServiceProvider2 from the shared ServiceRegistry while holding that
 * registry's lock. It throws ServiceNotFoundException, naming this interface, when nothing usable
 * is registered. HOLDER exposes the single ServiceHolder so callers can reach getService through
 * the interface.
 */
package app.core.base.common.service;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ServiceProvider2 {
    ServiceHolder HOLDER = ServiceHolder.INSTANCE;

    boolean isAvailable();

    final class ServiceHolder {
        public static final ServiceHolder INSTANCE = new ServiceHolder();

        public final ServiceProvider2 getService() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ServiceProvider2 service;
            try {
                Object value = ServiceRegistry.INSTANCE.getServices().get(ServiceProvider2.class);
                // A missing entry and an entry of another type both become null, so either case
                // ends in the exception below.
                service = value instanceof ServiceProvider2 ? (ServiceProvider2) value : null;
            } finally {
                lock.unlock();
            }
            // This check runs after the finally block has released the lock, so the exception is
            // never thrown while the registry lock is held.
            if (service != null) {
                return service;
            }
            String name = ServiceProvider2.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }
}
