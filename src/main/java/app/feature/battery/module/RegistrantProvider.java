/*
 * A one-argument Kotlin function object that records ParamSetterImpl as the ParamSetter service
 * when it is invoked with a ServiceRegistry. invoke does the work through register and returns
 * Unit, so the object fits Function1<ServiceRegistry, Unit>.
 */
package app.feature.battery.module;

import app.core.shared.services.ParamSetter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class RegistrantProvider extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public static final RegistrantProvider instance = new RegistrantProvider();

    @Override
    public Unit invoke(ServiceRegistry registry) {
        register(registry);
        return Unit.INSTANCE;
    }

    // Registers the ParamSetter implementation while holding the registry's lock.
    public final void register(final ServiceRegistry registrant) {
        final ParamSetterImpl impl = ParamSetterImpl.instance;
        if (impl == null) {
            return;
        }
        // The write to the services map happens under the lock taken from the passed registry. The
        // finally block releases that lock even if put throws.
        final Lock lock = registrant.getLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(ParamSetter.class, impl);
        } finally {
            lock.unlock();
        }
    }

    public RegistrantProvider() {
        // An arity of 1 tells the Kotlin Lambda base class that this function takes one parameter.
        super(1);
    }
}
