/*
 * Registers the DialogLauncherImpl singleton in the service registry's map under the
 * DialogLauncher key. AppInitializer hands it out as a one-argument function: invoke casts its
 * argument to ServiceRegistry and passes it to registerTo.
 */
package app.feature.cleaner.impl;

import app.core.shared.services.DialogLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

/**
 * Registers {@link DialogLauncherImpl} as the {@link DialogLauncher} service.
 */
public final class AppInitializer$1 extends Lambda implements Function1 {
    public static final AppInitializer$1 INSTANCE = new AppInitializer$1();

    public AppInitializer$1() {
        super(1);
    }

    public final void registerTo(ServiceRegistry registrant) {
        DialogLauncherImpl instance = DialogLauncherImpl.INSTANCE;
        if (instance != null) {
            Lock lock = registrant.getLock();
            // The lock comes from the registrant passed in, and the map put happens only while it
            // is held.
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(DialogLauncher.class, instance);
            } finally {
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        registerTo((ServiceRegistry) obj);
        // Returns Unit because Function1 needs a result, and registration has none.
        return Unit.INSTANCE;
    }
}
