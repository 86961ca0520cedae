/*
 * Registry action that puts the shared resource provider into the global service map under the
 * ResourceProvider key. It does nothing when no shared provider instance exists yet.
 */
package app.ui.splash.progress;

import common.data.source.SharedResourceProvider;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.core.shared.services.ResourceProvider;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class StatusBarInsetAction extends Lambda implements Function1 {
    public static final StatusBarInsetAction INSTANCE = new StatusBarInsetAction();

    @Override
    public Object invoke(Object obj) {
        install((ServiceRegistry) obj);
        return Unit.INSTANCE;
    }

    public StatusBarInsetAction() {
        super(1);
    }

    public final void install(ServiceRegistry service) {
        SharedResourceProvider provider = SharedResourceProvider.getInstanceOrNull();
        if (provider != null) {
            // The lock comes from the registry passed in, and it is released in finally so a
            // failing put does not leave it held.
            Lock lock = service.getLock();
            lock.lock();
            try {
                // Registers the shared provider under the ResourceProvider key while holding the registry lock.
                ServiceRegistry.INSTANCE.getServices().put(ResourceProvider.class, provider);
            } finally {
                lock.unlock();
            }
        }
    }
}
