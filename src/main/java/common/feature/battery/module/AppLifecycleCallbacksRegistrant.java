/*
 * Puts three service implementations into the shared service map when it is invoked as a
 * one-argument Kotlin function with a ServiceRegistry. invoke casts its argument and calls
 * register. register takes the registry's lock, stores the entries and then releases the lock.
 * INSTANCE is the single object that AppLifecycleCallbacks.provideServiceRegistrant hands out.
 */
package common.feature.battery.module;

import app.core.common.services.ConfigManager;
import app.core.shared.services.ConfigProvider;
import app.core.shared.services.ContextCleaner;
import app.core.shared.services.Notifier;
import core.module.main.widget.NotificationWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public final class AppLifecycleCallbacksRegistrant extends Lambda implements Function1 {
    public static final AppLifecycleCallbacksRegistrant INSTANCE;

    public AppLifecycleCallbacksRegistrant() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    // Registers the launcher as the Notifier service, the resident notification as the ContextCleaner and the
    // configuration it reads as the ConfigProvider, under the registry's lock.
    public final void register(final ServiceRegistry registry) {
        BatteryActivityLauncher launcher = BatteryActivityLauncher.INSTANCE;
        // Without a launcher nothing is registered, and that includes the other two services.
        if (launcher != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Notifier.class, launcher);
                ServiceRegistry.INSTANCE.getServices().put(ContextCleaner.class, NotificationWidget.Companion.getInstance());
                ServiceRegistry.INSTANCE.getServices().put(ConfigProvider.class, ConfigManager.INSTANCE);
            }
            finally {
                // Unlocking in finally releases the lock even when one of the puts throws.
                lock.unlock();
            }
        }
    }

    @Override
    public Object invoke(final Object o) {
        // Any argument that is not a ServiceRegistry fails here with a ClassCastException, before
        // register runs.
        register((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new AppLifecycleCallbacksRegistrant();
    }
}
