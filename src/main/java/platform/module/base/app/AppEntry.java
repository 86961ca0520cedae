/*
 * Plugs the module into the app's lifecycle callbacks, running a fixed set of initializers at each
 * stage. Base-context attachment sets up the SDK and crash reporting, and onCreate brings up
 * analytics, auth, services and connectivity. Privacy consent starts auth and, in the main process
 * only, push. Attribution completion runs three more initializers only for the UNNATURAL type in
 * the main process. The registry hook hands back ServiceRegistrant, which stores the config
 * provider in the ServiceRegistry.
 */
package platform.module.base.app;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AttributedLifecycle;
import app.cleaner.core.feature.scan.AnalyticsInitializer;
import platform.module.base.app.attribution.AttributionInitializer;
import app.launch.startup.tasks.auth.AuthInitializer;
import app.core.launch.setup.broadcast.ConnectivityInitializer;
import platform.module.base.app.extra.ExtraInitializer;
import app.launch.startup.tasks.platform.SdkInitializer;
import app.launch.startup.tasks.push.PushInitializer;
import platform.module.base.app.service.ServiceInitializer;
import platform.module.base.app.startup.StartupInitializer;
import platform.module.base.app.unnatural.UnnaturalInitializer;
import app.ui.splash.progress.StringDecryptor;
import framework.service.registry.core.ServiceRegistry;

public final class AppEntry implements AttributedLifecycle {
    static {
        // Runs once when the class is loaded; the returned value is discarded.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        // The shared hook is called before the type check, so it runs for every attribution type
        // and every process.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isMainProcess);
        // Other attribution types, and UNNATURAL outside the main process, skip all three
        // initializers below.
        if (attributionType == AttributionType.UNNATURAL && isMainProcess) {
            AttributionInitializer.INSTANCE.init(application);
            UnnaturalInitializer.INSTANCE.init(application);
            ExtraInitializer.INSTANCE.init(application);
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        // StartupInitializer looks up AppConfig in the ServiceRegistry; if nothing is registered
        // by then, it adds no crash handlers and uses the fallback process name.
        SdkInitializer.instance.init(application);
        StartupInitializer.INSTANCE.init(application);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        // Runs without checking isPrivacyAgreed; the consent-dependent steps live in
        // onPrivacyAgreementAgreed.
        AnalyticsInitializer.INSTANCE.init(application);
        AuthInitializer.instance.init(application);
        ServiceInitializer.instance.init(application);
        ConnectivityInitializer.INSTANCE.init(application);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        // Auth gets the process flag and decides for itself, while push is initialized here only
        // in the main process.
        AuthInitializer.instance.startIfEnabled(application, isMainProcess);
        if (isMainProcess) {
            PushInitializer.instance.init(application);
        }
    }

    /**
     * Declining consent during onCreate triggers no work.
     */
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }
}
