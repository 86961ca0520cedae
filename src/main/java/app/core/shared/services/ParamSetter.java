/*
 * Exposes a service that takes a context with a key and a value string. Callers reach it through
 * Locator, whose getInstance reads the shared service registry under its lock each time. It
 * returns the entry stored for ParamSetter.class when that entry implements the interface and
 * throws ServiceNotFoundException otherwise.
 */
package app.core.shared.services;

import android.content.Context;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ParamSetter {

    public static final Holder Locator = Holder.INSTANCE;

    public void setParams(Context context, String key, String value);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final ParamSetter getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ParamSetter.class);
                // A stored object of another type counts as absent, so it produces the not-found
                // exception instead of a ClassCastException on the cast below.
                instance = instance instanceof ParamSetter ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = ParamSetter.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (ParamSetter) instance;
            }
        }
    }
}
