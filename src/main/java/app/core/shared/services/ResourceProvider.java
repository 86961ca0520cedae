/*
 * Exposes a settings source with four lookups that each return a Setting of a different value
 * type. The implementation comes from the shared service registry through Holder.getInstance,
 * which checks the type under the registry lock on each call. The Defaults helpers let a caller
 * leave out the single string argument: bit 1 of the mask selects a fallback produced by
 * StringDecryptor, and the call is then forwarded to the matching getter.
 */
package app.core.shared.services;

import java.util.concurrent.locks.Lock;

import app.core.common.config.setting.LongValue;
import app.core.common.config.setting.IntValue;
import app.core.common.config.setting.Setting;
import app.core.common.config.setting.StringValue;
import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ResourceProvider {
    public static final Holder Locator = Holder.INSTANCE;

    public Setting<LongValue> getAll();

    public Setting<StringValue> getByKey(String key);

    public Setting<IntValue> getByName(String name);

    public Setting<IntValue> getById(String id);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final ResourceProvider getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ResourceProvider.class);
                // An entry that does not implement ResourceProvider is treated as missing and
                // leads to ServiceNotFoundException below.
                instance = instance instanceof ResourceProvider ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = ResourceProvider.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (ResourceProvider) instance;
            }
        }
    }

    public static final class Defaults {
        /**
         * Despite its name, this helper forwards to getByName. With mask 1 the caller's argument
         * is replaced before forwarding; with mask 0 it passes through unchanged. Any non-null obj
         * throws UnsupportedOperationException first.
         */
        public static Setting findByName$default(ResourceProvider resourceProvider, String defaultName, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((mask & 1) != 0) {
                defaultName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return resourceProvider.getByName(defaultName);
        }

        /**
         * Has the same shape as the helper above but forwards to getById. Mask bits other than 1
         * have no effect.
         */
        public static Setting findById$default(ResourceProvider resourceProvider, String defaultName, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((mask & 1) != 0) {
                defaultName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return resourceProvider.getById(defaultName);
        }

        /**
         * Forwards to getByKey and returns the untyped Setting, so the StringValue element type is
         * not checked here.
         */
        public static Setting findByKey$default(ResourceProvider resourceProvider, String defaultName, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((mask & 1) != 0) {
                defaultName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            return resourceProvider.getByKey(defaultName);
        }
    }
}
