/*
 * A one-argument Kotlin function object that, when invoked with a ServiceRegistry, records
 * ServiceInitializer.INSTANCE as the ReceiverRegistrar implementation. invoke delegates to
 * registerService and returns Unit.
 */
package cleaner.feature.document.files;

import java.util.concurrent.locks.Lock;

import app.core.shared.services.ReceiverRegistrar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

public final class RegistrantAction extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public static final RegistrantAction INSTANCE = new RegistrantAction();

    public RegistrantAction() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, matching
        // Function1.
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry registrant) {
        registerService(registrant);
        return Unit.INSTANCE;
    }

    /**
     * 在加锁状态下将 ServiceInitializer 登记到服务表中
     */
    public final void registerService(ServiceRegistry serviceRegistrant) {
        ServiceInitializer serviceInitializer = ServiceInitializer.INSTANCE;
        if (serviceInitializer != null) {
            Lock writeLock = serviceRegistrant.getLock();
            writeLock.lock();
            try {
                // The key is the interface class, so this put replaces any ReceiverRegistrar entry
                // stored earlier.
                ServiceRegistry.INSTANCE.getServices().put(ReceiverRegistrar.class, serviceInitializer);
            } finally {
                // Unlocking in finally releases the lock even if put throws.
                writeLock.unlock();
            }
        }
    }
}
