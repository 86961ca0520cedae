/*
 * Hooks this class into the app start-up lifecycle. When attribution completes it passes itself to
 * AttributedLifecycle.HookUtil.attribute, and it supplies ShellRegistrant.INSTANCE as the function
 * that registers services into a ServiceRegistry. The base-context, create and privacy-agreement
 * callbacks do nothing here.
 */
package app.main.common.media;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class ShellAttributionListener implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean toUi) {
        AttributedLifecycle.HookUtil.attribute(this, application, type, toUi);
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
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same shared registrant object is returned on each call, so the registration work
        // lives in ShellRegistrant.
        return ShellRegistrant.INSTANCE;
    }
}
