/*
 * Exposes a service with two getters that each produce a string from a context. Callers obtain it
 * through Locator rather than constructing it. getInstance reads the shared service registry under
 * its lock on every call and returns the entry only when it implements StringProvider. Otherwise
 * it throws ServiceNotFoundException carrying this interface's fully qualified name.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface StringProvider {

    public static final Holder Locator = Holder.INSTANCE;

    public String getNameString(Context context);

    public String getValueString(Context context);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final StringProvider getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(StringProvider.class);
                // The instanceof check ensures the cast in the return below cannot fail, since
                // anything else is turned into null.
                instance = instance instanceof StringProvider ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = StringProvider.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (StringProvider) instance;
            }
        }
    }
}
