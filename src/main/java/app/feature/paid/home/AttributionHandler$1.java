/*
 * Wraps navigator registration as a one-argument function. invoke casts its argument to a
 * ServiceRegistry, runs register and returns Unit. register stores the navigator singleton under
 * the ScanningNavigator key in the shared services map.
 */
package app.feature.paid.home;

import app.core.shared.services.ScanningNavigator;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

// Registrant function that adds the ActivityNavigator singleton to the
// service registry.
public final class AttributionHandler$1 extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ServiceRegistry fails here with a ClassCastException.
        register((ServiceRegistry) obj);
        return Unit.INSTANCE;
    }

    public static final AttributionHandler$1 instance = new AttributionHandler$1();

    public final void register(final ServiceRegistry registry) {
        ActivityNavigator serviceInstance = ActivityNavigator.instance;
        if (serviceInstance != null) {
            // Register the navigator under its interface while holding the registry lock.
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ScanningNavigator.class, serviceInstance);
            } finally {
                lock.unlock();
            }
        }
    }

    public AttributionHandler$1() {
        // super(1) declares the lambda's arity as one argument.
        super(1);
    }
}
