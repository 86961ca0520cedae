/*
 * Registers the storage clean starter with the service registry through a Kotlin one-argument
 * function object, so it can be passed wherever a Function1 over ServiceRegistry is expected.
 * invoke forwards the registry to registerService and returns Unit.
 */
package app.feature.storage.impl;

import app.core.shared.services.Starter;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class ServiceRegistrant extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {

    public static final ServiceRegistrant INSTANCE = new ServiceRegistrant();

    public ServiceRegistrant() {
        // Arity 1 matches Function1, which takes one ServiceRegistry.
        super(1);
    }

    @Override
    public Unit invoke(ServiceRegistry registry) {
        registerService(registry);
        return Unit.INSTANCE;
    }

    // Registers the storage clean starter as the Starter service while holding the registry lock.
    public final void registerService(ServiceRegistry it) {
        StorageCleanStarter instance = StorageCleanStarter.INSTANCE;
        // If the starter singleton is null, nothing is registered and no lock is taken.
        if (instance != null) {
            final Lock lock = it.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Starter.class, instance);
            } finally {
                lock.unlock();
            }
        }
    }

}
