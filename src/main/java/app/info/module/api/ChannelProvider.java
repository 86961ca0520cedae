/*
 * Contract for reading a channel value and its name for a Context, plus a locator that resolves
 * the registered implementation from ServiceRegistry. get() reads the services map keyed by
 * ChannelProvider.class while holding the registry lock and releases the lock before deciding.
 * When nothing suitable is registered, it throws ServiceNotFoundException naming this interface.
 */
package app.info.module.api;

import android.content.Context;

import androidx.annotation.AnyThread;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ChannelProvider {

    final class ChannelProviderLocator {
        public static final ChannelProviderLocator instance = new ChannelProviderLocator();

        // Looks up the registered implementation while holding the registry lock.
        @AnyThread
        public final ChannelProvider get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            ChannelProvider provider;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(ChannelProvider.class);
                // A null or wrongly typed entry leads to the ServiceNotFoundException below rather
                // than a ClassCastException.
                if (service instanceof ChannelProvider) {
                    provider = (ChannelProvider) service;
                } else {
                    provider = null;
                }
            } finally {
                lock.unlock();
            }
            if (provider != null) {
                return provider;
            }
            String name = ChannelProvider.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

    String getChannel(Context context);

    String getChannelName(Context context);

    /**
     * Shared entry point; ChannelProvider.locator.get() returns the registered implementation or
     * throws.
     */
    ChannelProviderLocator locator = ChannelProviderLocator.instance;
}
