/*
 * Application lifecycle hook that acts only when attribution completes, forwarding that event to
 * AttributedLifecycle.HookUtil.attribute with itself as the listener, and exposes
 * AppAttributionListener$1.INSTANCE as its service registrant. The base-context, onCreate and
 * privacy-agreement callbacks are empty, so nothing runs at those stages.
 */
package app.cleaner.core.audio;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AppAttributionListener implements AttributedLifecycle {

    @Override
    public void onAttributionComplete(Application app, AttributionType type, boolean isOrganic) {
        AttributedLifecycle.HookUtil.attribute(this, app, type, isOrganic);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return AppAttributionListener$1.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean b, boolean b1) {
    }

    @Override
    public void onCreate(Application application, boolean b, boolean b1) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean b) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b) {
    }
}
