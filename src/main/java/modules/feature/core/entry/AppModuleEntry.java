package modules.feature.core.entry;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import framework.service.registry.core.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A module entry of App.collect() that registers no service and has no work in any phase. */
public final class AppModuleEntry implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AttributedLifecycle.HookUtil.getRegistrant(this);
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
