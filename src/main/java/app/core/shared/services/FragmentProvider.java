/*
 * Exposes a service that returns a Fragment for a given string argument. The implementation is
 * fetched from the shared service registry through Holder. getInstance reads the registry map
 * under its lock on every call. It returns the entry only if it implements FragmentProvider and
 * otherwise throws ServiceNotFoundException carrying this interface's fully qualified name.
 */
package app.core.shared.services;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface FragmentProvider {
    public static final Holder Locator = Holder.INSTANCE;

    public Fragment getFragment(String jsonStr);
    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final FragmentProvider getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                // The key is the interface class itself, so an implementation must be registered
                // under FragmentProvider.class to be found.
                instance = ServiceRegistry.INSTANCE.getServices().get(FragmentProvider.class);
                instance = instance instanceof FragmentProvider ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = FragmentProvider.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (FragmentProvider) instance;
            }
        }
    }
}
