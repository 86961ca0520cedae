/*
 * Declares a single initialize operation on an Android Context. Callers reach the implementation
 * through Initializer.locator, whose get() reads ServiceRegistry under its lock and throws
 * ServiceNotFoundException when nothing usable is registered.
 */
package app.core.shared.services;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Initializer {
    void initialize(Context context);

    InitializerLocator locator = InitializerLocator.instance;

    static final class InitializerLocator {
        public static final InitializerLocator instance = new InitializerLocator();

        public final Initializer get() {
            // Taking the registry's lock orders this read with other code that uses the same lock,
            // such as the other locators' lookups.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Initializer service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(Initializer.class);
                service = serviceObj instanceof Initializer ? (Initializer) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // Unregistered or wrongly typed entries end here in an exception carrying the
            // interface's class name.
            if (service != null) return service;
            String name = Initializer.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
