/*
 * Registers the startup handler singleton in the shared service registry when the registrant is
 * invoked. invoke casts its one argument to ServiceRegistry and passes it to registerInitializer.
 * registerInitializer puts StartupHandlerImpl.INSTANCE under the StartupHandler key while holding
 * that argument's lock.
 */
package app.core.base.feature;

import app.core.shared.services.StartupHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public final class AttributionCallbacks$1 extends Lambda implements Function1 {

    public static final AttributionCallbacks$1 INSTANCE = new AttributionCallbacks$1();

    public AttributionCallbacks$1() {
        // Arity 1 matches invoke, which takes exactly one argument.
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a ServiceRegistry throws ClassCastException here, before
        // anything is registered.
        registerInitializer((ServiceRegistry) p1);
        return Unit.INSTANCE;
    }

    public final void registerInitializer(ServiceRegistry registry) {

        StartupHandlerImpl startupHandlerImpl = StartupHandlerImpl.INSTANCE;

        if (startupHandlerImpl != null) {
            Lock lock = registry.getLock();

            lock.lock();

            try {
                // The write happens under the lock so concurrent registrants cannot interleave
                // changes to the services map; an existing entry for StartupHandler is replaced.
                ServiceRegistry.INSTANCE.getServices().put(StartupHandler.class, startupHandlerImpl);
            } finally {
                lock.unlock();
            }
        }
    }
}
