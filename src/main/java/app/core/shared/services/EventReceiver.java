/*
 * Exposes a receiver service taken from the shared service registry instead of being created
 * directly. Holder.getInstance locks the registry and reads the entry keyed by EventReceiver's
 * class. It unlocks before deciding the outcome, then either returns the cast entry or throws
 * ServiceNotFoundException with the interface name. Each call repeats the lookup.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface EventReceiver {
    public static final Holder Locator = Holder.INSTANCE;

    public void onReceive(Context context);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final EventReceiver getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(EventReceiver.class);
                instance = instance instanceof EventReceiver ? instance : null;
            } finally {
                // The unlock comes before the null check, so the exception below never holds the
                // registry lock.
                lock.unlock();
            }
            if (instance == null) {
                String name = EventReceiver.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (EventReceiver) instance;
            }
        }
    }
}
