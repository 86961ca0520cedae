package app.feature.paid.home;

import app.core.shared.services.ScanningNavigator;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import java.util.concurrent.locks.Lock;

import servicelocator.core.internal.registry.ServiceRegistry;

// Registrant function that adds the ActivityNavigator singleton to the
// service registry.
public final class AttributionHandler$1 extends uebuebseuebt_2 implements mkkkts_2 {
    @Override
    public final Object invoke(Object obj) {
        register((ServiceRegistry) obj);
        return hueb_2.ëëhtës;
    }

    public static final AttributionHandler$1 instance = new AttributionHandler$1();

    public final void register(final ServiceRegistry registry) {
        ActivityNavigator serviceInstance = ActivityNavigator.instance;
        if (serviceInstance != null) {
            // Register the navigator under its interface while holding the registry lock.
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.Companion.getServices().put(ScanningNavigator.class, serviceInstance);
            } finally {
                lock.unlock();
            }
        }
    }

    public AttributionHandler$1() {
        super(1);
    }
}
