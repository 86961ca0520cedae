/*
 * Supplies the service-registry callback used by AppAttributionListener. It is one stateless
 * function object that, given a ServiceRegistry, puts SdkInitializer.INSTANCE under the
 * Initializer key of ServiceRegistry.INSTANCE's service map while holding the registrant's lock.
 */
package app.cleaner.core.audio;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import app.core.shared.services.Initializer;

import framework.service.registry.core.ServiceRegistry;

public final class AppAttributionListener$1 extends Lambda implements Function1 {
    public static final AppAttributionListener$1 INSTANCE = new AppAttributionListener$1();

    public AppAttributionListener$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        register((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    /**
     * Nothing is registered when the singleton is null. The put writes to the global
     * ServiceRegistry.INSTANCE map under the passed registry's lock, and the unlock sits in
     * finally so a failing put cannot leave the lock held.
     */
    public final void register(ServiceRegistry registrant) {
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        if (sdkInitializer != null) {
            Lock lock = registrant.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Initializer.class, sdkInitializer);
            } finally {
                lock.unlock();
            }
        }
    }
}
