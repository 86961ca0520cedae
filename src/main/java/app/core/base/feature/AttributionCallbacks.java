/*
 * A lifecycle callback set whose only active parts are attribution and service registration.
 * Attribution completion is forwarded to AttributedLifecycle.HookUtil.attribute with this
 * instance. provideServiceRegistrant hands back the shared lambda that registers the startup
 * handler. The base-context, create and privacy-agreement callbacks do nothing.
 */
package app.core.base.feature;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionCallbacks implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean mainProcess ) {
        AttributedLifecycle.HookUtil.attribute(this, application, type, mainProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean mainProcess, boolean hasActivityResumed) {
    }

    @Override
    public void onCreate(Application application, boolean mainProcess, boolean hasActivityResumed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean hasActivityResumed) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean hasActivityResumed) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returning the singleton means every call yields the same lambda instance, so the
        // registration it performs is the same each time.
        return AttributionCallbacks$1.INSTANCE;
    }
}
