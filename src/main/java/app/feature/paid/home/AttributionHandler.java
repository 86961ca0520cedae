package app.feature.paid.home;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

/**
 * Module entry point that registers the {@link ActivityNavigator}
 * instance with the service registry. The remaining lifecycle hooks are
 * no-ops, and attribution completion uses the interface's default behaviour.
 */
public final class AttributionHandler implements AttributedLifecycle {
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AttributionHandler$1.instance;
    }



    @Override
    public void onCreate(Application application, boolean flag, boolean otherFlag) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean otherFlag) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean flag) {
        AttributedLifecycle.HookUtil.attribute(this, application, type, flag);
    }
}
