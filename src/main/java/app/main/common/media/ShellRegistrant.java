/*
 * One-argument Kotlin function object that, when invoked with a ServiceRegistry, registers
 * ShellCloser.INSTANCE under the Closer interface and returns Unit. ShellAttributionListener hands
 * out this singleton as its service registrant.
 */
package app.main.common.media;

import app.core.shared.services.Closer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class ShellRegistrant extends Lambda implements Function1 {
    public static final ShellRegistrant INSTANCE = new ShellRegistrant();

    @Override
    public Object invoke(Object obj) {
        register((ServiceRegistry) obj);
        return Unit.INSTANCE;
    }

    // Registers the closer service while holding the registrant's lock
    public final void register(ServiceRegistry serviceRegistrant) {
        ShellCloser serviceInstance = ShellCloser.INSTANCE;
        if (serviceInstance != null) {
            // The lock comes from the registry passed in, but the map that is written belongs to
            // ServiceRegistry.INSTANCE.
            Lock lock = serviceRegistrant.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Closer.class, serviceInstance);
            } finally {
                // Runs in finally so the lock is released even if the put throws.
                lock.unlock();
            }
        }
    }

    public ShellRegistrant() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
