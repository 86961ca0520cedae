/*
 * Implements the attributed lifecycle contract by handing attribution completion and registrant
 * lookup to the AttributedLifecycle.HookUtil helpers, always passing this instance first; the four
 * remaining lifecycle callbacks are left empty.
 */
package app.core.shared.services;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import framework.service.registry.core.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AttributionCallback implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean installByUser) {
        // The application, attribution type and user-install flag reach the helper unchanged, so
        // any decision about them is made inside HookUtil rather than here.
        AttributedLifecycle.HookUtil.attribute(this, application, type, installByUser);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Returns the function HookUtil builds for this instance; that function takes the
        // ServiceRegistry and returns Unit.
        return AttributedLifecycle.HookUtil.getRegistrant(this);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean processMain, boolean delayed) {
    }

    @Override
    public void onCreate(Application application, boolean processMain, boolean delayed) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean processMain) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean processMain) {
    }
}
