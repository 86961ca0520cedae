/*
 * Context-free counterpart of ConfigProvider: provideSettings returns an AttributionType with no
 * arguments. Its locator fetches the implementation registered under ConfigSource.class from
 * ServiceRegistry under the registry lock. When no such entry exists, it throws
 * ServiceNotFoundException with this interface's name.
 */
package app.info.module.api;

import androidx.annotation.AnyThread;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributionType;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ConfigSource {

    final class ConfigSourceLocator {
        public static final ConfigSourceLocator instance = new ConfigSourceLocator();

        // Looks up the registered implementation while holding the registry lock.
        @AnyThread
        public final ConfigSource get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ConfigSource source;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ConfigSource.class);
                // Only an instance of ConfigSource is returned; a null or foreign entry is treated
                // as not registered.
                if (service instanceof ConfigSource) {
                    source = (ConfigSource) service;
                } else {
                    source = null;
                }
            } finally {
                lock.unlock();
            }
            if (source != null) {
                return source;
            }
            String name = ConfigSource.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

    AttributionType provideSettings();

    /**
     * Implicitly public static final alias of the shared locator.
     */
    ConfigSourceLocator locator = ConfigSourceLocator.instance;
}
