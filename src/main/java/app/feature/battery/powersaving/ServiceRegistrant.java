/*
 * Used as the Function1 that AppLifecycleCallbacks returns from provideServiceRegistrant. invoke
 * casts its argument to ServiceRegistry, calls registerService and returns Unit.
 */
package app.feature.battery.powersaving;

import app.common.core.config.ConfigService;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

// Registers the power saving settings as the ConfigService while holding the scope's lock.
public final class ServiceRegistrant extends Lambda implements Function1 {
    
    /**
     * One shared instance is used everywhere.
     */
    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();
    
    @Override
    public Object invoke(Object p1) {
        // If the argument is not a ServiceRegistry, the cast throws ClassCastException.
        registerService((ServiceRegistry) p1);
        return Unit.INSTANCE;
    }
    
    public final void registerService(ServiceRegistry registry) {
        PowerSavingSettings service = PowerSavingSettings.INSTANCE;
        if (service != null) {
            Lock lock = registry.getLock();
            lock.lock();
    
            try {
                ServiceRegistry.INSTANCE.getServices().put(ConfigService.class, service);
            } finally {
                // Unlocking in finally means the lock is released even if put throws.
                lock.unlock();
            }
    
        }
        
    }
    
    public ServiceRegistrant() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }
}
