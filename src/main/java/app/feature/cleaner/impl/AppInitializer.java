/*
 * An app lifecycle hook whose only work is supplying the service registrant and forwarding
 * attribution completion. Every other lifecycle callback is empty.
 */
package app.feature.cleaner.impl;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppInitializer implements AttributedLifecycle {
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
    public Function1<framework.service.registry.core.ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the shared singleton, so each call yields the same function object.
        return AppInitializer$1.INSTANCE;
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean z) {
        // Forwards this instance and the unchanged arguments to the interface's HookUtil helper.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, z);
    }
}
