package cleaner.photo.app;

import java.util.concurrent.locks.Lock;

import app.core.shared.services.ConfigSync;
import framework.service.registry.core.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Registers the photo module's ConfigSync. */
public final class PhotoRegistrant implements Function1<ServiceRegistry, Unit> {
    public static final PhotoRegistrant INSTANCE = new PhotoRegistrant();

    @Override
    public Unit invoke(ServiceRegistry registry) {
        Lock lock = registry.getLock();
        lock.lock();
        try {
            ServiceRegistry.INSTANCE.getServices().put(ConfigSync.class, PhotoSync.INSTANCE);
        } finally {
            lock.unlock();
        }
        return Unit.INSTANCE;
    }
}
