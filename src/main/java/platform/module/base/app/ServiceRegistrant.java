/*
 * Acts as the Kotlin function object that registers this module's services into a ServiceRegistry.
 * invoke casts its argument and delegates to registerService, which stores the default config
 * provider under the ConfigProvider key while holding a registry lock, then returns Unit.
 */
package platform.module.base.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import platform.module.base.app.config.DefaultConfigProvider;
import app.info.module.api.ConfigProvider;
import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public final class ServiceRegistrant extends Lambda implements Function1 {
    public static final ServiceRegistrant INSTANCE;

    static {
        INSTANCE = new ServiceRegistrant();
    }

    public ServiceRegistrant() {
        // Arity 1 matches the single registry argument of Function1.
        super(1);
    }

    @Override
    public Object invoke(Object object) {
        // The cast throws ClassCastException if anything other than a ServiceRegistry is passed.
        registerService((ServiceRegistry) object);
        return Unit.INSTANCE;
    }

    // Registers the config provider as the ConfigProvider service, if one is available
    public final void registerService(ServiceRegistry serviceRegistry) {
        // A null provider means registerService returns without taking the lock or touching the
        // map.
        DefaultConfigProvider partitionConfigHolder = DefaultConfigProvider.Companion.getInstance();
        if (partitionConfigHolder != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                // The lock comes from the registry argument, while the write goes to the
                // ServiceRegistry singleton's map.
                ServiceRegistry.INSTANCE.getServices().put(ConfigProvider.class, partitionConfigHolder);
            } finally {
                lock.unlock();
            }
        }
    }
}
