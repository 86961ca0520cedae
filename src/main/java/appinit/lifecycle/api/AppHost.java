package appinit.lifecycle.api;

import android.app.Application;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import services.registry.core.spi.ServiceRegistrant;

import java.util.List;

public interface AppHost extends AppLifecycle, InitSource, PrivacyChecker, AttributionProvider {

    public static final class LifecycleUtil {
        public static void startPrivacyAgreed(AppHost appHost, Application application, boolean isMainProcess) {
            AppLifecycle.Helper.onPrivacyAgreementAgreed(appHost, application, isMainProcess);
        }

        public static void startPrivacyDisagreed(AppHost appHost, Application application, boolean isMainProcess) {
            AppLifecycle.Helper.onPrivacyAgreementDisagreedWhenApplicationOnCreate(appHost, application, isMainProcess);
        }

        public static void startCreate(AppHost appHost, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            AppLifecycle.Helper.onCreate(appHost, application, isMainProcess, isPrivacyAgreed);
        }

        public static void startBaseContext(AppHost appHost, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
            AppLifecycle.Helper.onBaseContextAttached(appHost, application, isMainProcess, isPrivacyAgreed);
        }

        public static void startAttributed(AppHost appHost, Application application, AttributionType attributionType, boolean isMainProcess) {
            AppLifecycle.Helper.onAttributionComplete(appHost, application, attributionType, isMainProcess);
        }

        public static mkkkts_2<ServiceRegistrant, hueb_2> getRegistrant(AppHost appHost) {
            return AppLifecycle.Helper.provideServiceRegistrant(appHost);
        }

        public static List<AttributedLifecycle> collectInitializers(AppHost appHost) {
            return InitSource.CollectorUtil.collectAll(appHost);
        }
    }
}
