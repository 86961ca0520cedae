package modules.feature.core.module;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import framework.service.registry.core.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The photo module's entry in App.collect(): registers its ConfigSync; no work in any phase. */
public final class ModuleInitializer implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return cleaner.photo.app.PhotoRegistrant.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }
}
