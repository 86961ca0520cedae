/*
 * Exposes a service that maps a context to an AttributionType value, and callers fetch it from the
 * shared service registry. Holder.getInstance does the lookup under the registry's lock on every
 * call and casts only after an instanceof check. It throws ServiceNotFoundException naming this
 * interface when nothing suitable is registered. No instance is cached between calls.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import appinit.lifecycle.api.AttributionType;
import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ParamSetterProvider {
    public static final Holder Locator = Holder.INSTANCE;

    public AttributionType getParamSetter(Context context);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final ParamSetterProvider getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ParamSetterProvider.class);
                instance = instance instanceof ParamSetterProvider ? instance : null;
            } finally {
                // Releasing the lock in finally keeps the registry usable by other callers even if
                // the map read throws.
                lock.unlock();
            }
            if (instance == null) {
                String name = ParamSetterProvider.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (ParamSetterProvider) instance;
            }
        }
    }
}
