package app.main.common.media;

import android.app.Application;

import app.framework.hooks.AttributionHooks;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import registry.service.core.api.ServiceRegistrant;

public final class ShellAttributionListener implements AttributionHooks {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean toUi) {
        AttributionHooks.HookUtil.attribute(this, application, type, toUi);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean smartProcess, boolean targetApp) {
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean smartProcess) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirst) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
    }

    @Override
    public Function1<ServiceRegistrant, Unit> provideServiceRegistrant() {
        return ShellRegistrant.INSTANCE;
    }
}
