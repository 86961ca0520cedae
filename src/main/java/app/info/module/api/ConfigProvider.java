package app.info.module.api;

import android.content.Context;

import androidx.annotation.AnyThread;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributionType;

import java.util.concurrent.locks.Lock;

import services.registry.core.api.ServiceNotFoundException;
import services.registry.core.api.ServiceRegistry;

public interface ConfigProvider {

    final class ConfigProviderLocator {
        public static final ConfigProviderLocator instance = new ConfigProviderLocator();

        // Looks up the registered implementation while holding the registry lock.
        @AnyThread
        public final ConfigProvider get() {
            Lock lock = ServiceRegistry.Companion.getLock();
            lock.lock();
            ConfigProvider provider;
            try {
                Object obj = ServiceRegistry.Companion.getServices().get(ConfigProvider.class);
                if (obj instanceof ConfigProvider) {
                    provider = (ConfigProvider) obj;
                } else {
                    provider = null;
                }
            } finally {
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

    ConfigProviderLocator locator = ConfigProviderLocator.instance;
}
