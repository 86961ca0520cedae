package app.feature.cleaner.impl;

import android.app.Application;

import app.framework.lifecycle.AppCallbacks;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppInitializer implements AppCallbacks {
    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
    }

    @Override
    public Function1<servicehub.core.registry.scope.ServiceRegistrant, Unit> provideServiceRegistrant() {
        return AppInitializer$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean z) {
        AppCallbacks.HookUtil.attribute(this, application, attributionType, z);
    }
}
