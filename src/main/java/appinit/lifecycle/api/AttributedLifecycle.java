package appinit.lifecycle.api;

import android.app.Application;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import services.registry.core.spi.ServiceRegistrant;

public interface AttributedLifecycle extends AppLifecycle {

    public static final class HookUtil {
        public static mkkkts_2<ServiceRegistrant, hueb_2> getRegistrant(AttributedLifecycle attributedLifecycle) {
            return AppLifecycle.Helper.provideServiceRegistrant(attributedLifecycle);
        }

        public static void attribute(AttributedLifecycle attributedLifecycle, Application application, AttributionType attributionType, boolean isMainProcess) {
            AppLifecycle.Helper.onAttributionComplete(attributedLifecycle, application, attributionType, isMainProcess);
        }
    }
}
