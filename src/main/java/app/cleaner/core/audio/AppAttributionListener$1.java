package app.cleaner.core.audio;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import java.util.concurrent.locks.Lock;

import app.core.shared.services.Initializer;

import servicekit.registry.core.api.ServiceRegistrant;

public final class AppAttributionListener$1 extends uebuebseuebt_2 implements mkkkts_2 {
    public static final AppAttributionListener$1 INSTANCE = new AppAttributionListener$1();

    public AppAttributionListener$1() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        register((ServiceRegistrant) o);
        return hueb_2.ëëhtës;
    }

    public final void register(ServiceRegistrant registrant) {
        SdkInitializer sdkInitializer = SdkInitializer.INSTANCE;
        if (sdkInitializer != null) {
            Lock lock = registrant.getLock();
            lock.lock();
            try {
                ServiceRegistrant.Companion.getServices().put(Initializer.class, sdkInitializer);
            } finally {
                lock.unlock();
            }
        }
    }
}
