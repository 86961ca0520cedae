/*
 * Combines the lifecycle, initializer-source, privacy and attribution contracts into one host
 * type. LifecycleUtil gives static entry points that pass each lifecycle event to
 * AppLifecycle.Helper, with the host as the target. Its collector entry point goes through
 * InitSource.CollectorUtil.collectAll, which returns an empty list whatever the host holds.
 */
package appinit.lifecycle.api;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import java.util.List;

public interface AppHost extends AppLifecycle, InitSource, PrivacyChecker, AttributionProvider {

    public static final class LifecycleUtil {
        public static void startPrivacyAgreed(AppHost appHost, Application application, boolean isMainProcess) {
            AppLifecycle.Helper.onPrivacyAgreed(appHost, application, isMainProcess);
        }

        public static void startPrivacyDisagreed(AppHost appHost, Application application, boolean isMainProcess) {
            AppLifecycle.Helper.onPrivacyDisagreed(appHost, application, isMainProcess);
        }

        public static void startCreate(AppHost appHost, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            AppLifecycle.Helper.onCreateHelper(appHost, application, isMainProcess, isPrivacyAgreed);
        }

        public static void startBaseContext(AppHost appHost, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            AppLifecycle.Helper.onBaseContextAttachedHelper(appHost, application, isMainProcess, isPrivacyAgreed);
        }

        public static void startAttributed(AppHost appHost, Application application, AttributionType attributionType, boolean isMainProcess) {
            AppLifecycle.Helper.onAttributionHelper(appHost, application, attributionType, isMainProcess);
        }

        /**
         * Returns the registrant that AppLifecycle.Helper builds for the host; applying it to a
         * registry is left to the caller.
         */
        public static Function1<ServiceRegistry, Unit> getRegistrant(AppHost appHost) {
            return AppLifecycle.Helper.provideServiceRegistrant(appHost);
        }

        /**
         * The dispatcher calls the host's own collect() instead, but this path always yields an
         * empty list, so callers get no initializers from it.
         */
        public static List<AttributedLifecycle> collectInitializers(AppHost appHost) {
            return InitSource.CollectorUtil.collectAll(appHost);
        }
    }
}
