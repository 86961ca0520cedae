/*
 * A Kotlin function object that the lifecycle listener hands to the registry. Invoking it
 * registers ServiceCallback.INSTANCE under the Callback2 key while holding the lock of the
 * registry it was given.
 */
package app.feature.cleaner.core;

import app.core.shared.services.Callback2;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public final class ServiceRegistrant extends Lambda implements Function1 {

  public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        invoke((ServiceRegistry) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ServiceRegistry registry) {

        ServiceCallback service = ServiceCallback.INSTANCE;

        if (service != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                // Takes the lock from the registry argument, but writes into the services of the
                // ServiceRegistry.INSTANCE singleton.
                ServiceRegistry.INSTANCE.getServices().put(Callback2.class, service);
            } finally {
                lock.unlock();
            }
        }
    }

    public ServiceRegistrant() {
        // Declares an arity of 1 to the Kotlin Lambda base class.
        super(1);
    }
}
