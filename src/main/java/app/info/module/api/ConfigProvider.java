/*
 * Contract that yields an AttributionType for a given Context, with a locator that pulls the
 * registered implementation out of ServiceRegistry. The lookup holds the registry lock only for
 * the map read, so the instanceof check and the throw happen after release. Callers must register
 * an implementation first or get ServiceNotFoundException.
 */
package app.info.module.api;

import android.content.Context;

import androidx.annotation.AnyThread;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributionType;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ConfigProvider {

    final class ConfigProviderLocator {
        public static final ConfigProviderLocator instance = new ConfigProviderLocator();

        // Looks up the registered implementation while holding the registry lock.
        @AnyThread
        public final ConfigProvider get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ConfigProvider provider;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ConfigProvider.class);
                if (service instanceof ConfigProvider) {
                    provider = (ConfigProvider) service;
                } else {
                    provider = null;
                }
            } finally {
                // Unlocking in finally keeps the lock balanced even if getServices or the map read
                // throws.
                lock.unlock();
            }
            if (provider != null) {
                return provider;
            }
            String name = ConfigProvider.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

    AttributionType provideConfig(Context context);

    /**
     * Same object as ConfigProviderLocator.instance, exposed as an implicitly static constant.
     */
    ConfigProviderLocator locator = ConfigProviderLocator.instance;
}
