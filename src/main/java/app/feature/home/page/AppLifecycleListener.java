/*
 * Plugs the home page feature into application start-up. When attribution completes, the callback
 * goes to the shared hook utility. The other lifecycle callbacks do nothing. The service
 * registrant this listener returns puts the feature's fragment provider into the service registry.
 */
package app.feature.home.page;

import android.app.Application;

import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AttributedLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AppLifecycleListener implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean isSuccess) {
        // Attribution handling is delegated entirely to HookUtil, with this listener passed along
        // with the callback's arguments.
        AttributedLifecycle.HookUtil.attribute(this, application, type, isSuccess);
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
        // Returns the single shared registrant, so the registry receives the same function object
        // on each call.
        return FragmentProviderRegistrant.instance;
    }
}
