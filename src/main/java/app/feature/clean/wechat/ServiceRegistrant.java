/*
 * Acts as a one-argument Kotlin function that records AppInitializer.INSTANCE as the EventReceiver
 * service; invoke delegates to register and returns Unit.
 */
package app.feature.clean.wechat;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

import app.core.shared.services.EventReceiver;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * @Description: 服务注册
 */
public final class ServiceRegistrant extends Lambda<Unit> implements Function1<ServiceRegistry, Unit> {
    public final static ServiceRegistrant INSTANCE = new ServiceRegistrant();
    public final void register(ServiceRegistry container) {

        if (AppInitializer.INSTANCE != null) {
            Lock lock = container.getLock();
            lock.lock();
            try {
                // The lock comes from the passed container, while the map written is the one held
                // by ServiceRegistry.INSTANCE.
                ServiceRegistry.INSTANCE.getServices().put(EventReceiver.class, AppInitializer.INSTANCE);
            } finally {
                // Released in finally so a failing put does not leave the lock held.
                lock.unlock();
            }
        }
    }

    @Override
    public Unit invoke(ServiceRegistry container) {
        this.register(container);
        return Unit.INSTANCE;
    }

    public ServiceRegistrant() {
        super(1);
    }
}
