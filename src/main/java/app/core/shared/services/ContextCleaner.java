/*
 * Exposes a cleanup service that callers fetch from the shared service registry by this
 * interface's class. Holder.getInstance does the lookup under the registry lock each time it is
 * called and returns the stored object only when it implements ContextCleaner. A missing entry or
 * one of the wrong type ends in ServiceNotFoundException naming this interface.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ContextCleaner {
    public static final Holder Locator = Holder.INSTANCE;

    public void cleanup(Context context);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final ContextCleaner getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ContextCleaner.class);
                // Mapping a wrong-typed entry to null here sends it down the same not-found path
                // as an absent key.
                instance = instance instanceof ContextCleaner ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = ContextCleaner.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (ContextCleaner) instance;
            }
        }
    }
}
