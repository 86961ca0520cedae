/*
 * Declares a configuration contract (load state, version, cache clearing, reload, debug flag)
 * together with a locator that reads the registered implementation from the shared
 * ServiceRegistry. LOCATOR points at the single locator instance, so every lookup consults the
 * registry's services map at call time.
 */
package app.core.shared.services;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

/**
 * 配置提供接口。
 *
 * <p>可通过 {@link ConfigProviderLocator} 获取实例，为纯 Java 调用方提供统一入口。</p>
 */
public interface ConfigProvider {
    ConfigProviderLocator LOCATOR = ConfigProviderLocator.INSTANCE;

    boolean isConfigLoaded();

    int getConfigVersion();

    void clearCache();

    void reload();

    boolean isDebugMode();

    /** 轻量级服务定位器，供不具备模块感知的调用方获取 {@link ConfigProvider} 实例。 */
    final class ConfigProviderLocator {
        public static final ConfigProviderLocator INSTANCE = new ConfigProviderLocator();

        /** 从注册容器中取出当前可用的 {@link ConfigProvider} 实现；未注册时抛出 {@link ServiceNotFoundException}。 */
        public ConfigProvider getConfigProvider() {
            // The registry's own lock guards the services map, so this read cannot interleave with
            // other holders of that lock; the finally block releases it even if the map access
            // throws.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ConfigProvider provider;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ConfigProvider.class);
                // A missing entry and an entry of an unrelated type both become null here, so both
                // end in the exception below.
                provider = service instanceof ConfigProvider ? (ConfigProvider) service : null;
            } finally {
                lock.unlock();
            }
            if (provider == null) {
                String name = ConfigProvider.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            }
            return provider;
        }
    }
}
