package app.feature.home.page;

import android.app.Application;

import appinit.lifecycle.api.AttributionType;
import app.startup.lifecycle.LifecycleCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import services.core.registry.impl.ServiceRegistry;

public final class AppLifecycleListener implements LifecycleCallback {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean isSuccess) {
        LifecycleCallback.CC.attribute(this, application, type, isSuccess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isFirstProcess) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isFirstProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstProcess) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFirstProcess) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return FragmentProviderRegistrant.instance;
    }
}
