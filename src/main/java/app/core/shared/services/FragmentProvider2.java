/*
 * Declares access to two Android Fragment instances, a current one and a home one. A locator
 * singleton fetches the implementation registered in the shared ServiceRegistry, looked up by
 * FragmentProvider2.class under the registry lock.
 */
package app.core.shared.services;

import androidx.fragment.app.Fragment;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface FragmentProvider2 {
    Fragment getCurrentFragment();

    Fragment getHomeFragment();

    FragmentProviderLocator locator = FragmentProviderLocator.instance;

    static final class FragmentProviderLocator {
        public static final FragmentProviderLocator instance = new FragmentProviderLocator();

        public final FragmentProvider2 get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            FragmentProvider2 service;
            try {
                // The lookup is keyed by the interface's Class object. The instanceof test turns
                // both an absent entry and an object of another type into null.
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(FragmentProvider2.class);
                service = serviceObj instanceof FragmentProvider2 ? (FragmentProvider2) serviceObj : null;
            }
            finally {
                lock.unlock();
            }
            // The exception is raised outside the try block, so the registry lock is no longer
            // held while it propagates.
            if (service != null) return service;
            String name = FragmentProvider2.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
