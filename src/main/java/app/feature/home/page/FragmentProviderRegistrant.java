/*
 * Registers the home page fragment provider with the service registry. Its single instance is
 * handed out as a one-argument function; invoke casts the argument to ServiceRegistry, runs
 * registerService and returns Unit.
 */
package app.feature.home.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class FragmentProviderRegistrant extends Lambda implements Function1 {
    public static final FragmentProviderRegistrant instance = new FragmentProviderRegistrant();

    public FragmentProviderRegistrant() {
        // Arity 1 matches the Function1 contract this lambda implements.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        registerService((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    public final void registerService(ServiceRegistry registry) {
        FragmentProvider fragmentProvider = FragmentProvider.instance;
        if (fragmentProvider != null) {
            // The put runs while holding the lock taken from the registry that was passed in. The
            // finally block releases the lock even if put throws. The entry is keyed by the shared
            // FragmentProvider interface.
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(app.core.shared.services.FragmentProvider.class, fragmentProvider);
            } finally {
                lock.unlock();
            }
        }
    }
}
