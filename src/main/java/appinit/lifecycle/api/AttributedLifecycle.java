/*
 * Marks a lifecycle that an initializer source returns. HookUtil lets implementations send service
 * registration and attribution-complete handling to AppLifecycle.Helper, as AppInitializer does
 * from its overrides.
 */
package appinit.lifecycle.api;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public interface AttributedLifecycle extends AppLifecycle {

    public static final class HookUtil {
        public static Function1<ServiceRegistry, Unit> getRegistrant(AttributedLifecycle attributedLifecycle) {
            return AppLifecycle.Helper.provideServiceRegistrant(attributedLifecycle);
        }

        public static void attribute(AttributedLifecycle attributedLifecycle, Application application, AttributionType attributionType, boolean isMainProcess) {
            AppLifecycle.Helper.onAttributionHelper(attributedLifecycle, application, attributionType, isMainProcess);
        }
    }
}
