package app.feature.cleaner.core;

import android.app.Application;

import app.launch.attribution.AttributionHook;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import service.registry.core.api.ServiceRegistry;

public final class AttributionListener implements AttributionHook {



    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean success) {
        AttributionHook.Defaults.onAttributionComplete(this, application, attributionType, success);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean privacyAgreed) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean privacyAgreed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

}
