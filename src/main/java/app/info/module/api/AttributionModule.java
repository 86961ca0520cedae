/*
 * Lifecycle hook that plugs into the attribution startup sequence. Two callbacks, attribution
 * completion and service registration, hand this instance to AttributedLifecycle.HookUtil, which
 * supplies the behaviour and the registrant function. The base-context, create and
 * privacy-agreement callbacks only call StringDecryptor.decrypt on empty arrays and ignore the
 * result, as does the static initializer that runs once when the class loads.
 */
package app.info.module.api;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionModule implements AttributedLifecycle {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // AttributedLifecycle
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean z) {
        // Forwards the application, type and flag unchanged, with this module supplied as the
        // hook.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, z);
    }

    @Override // AttributedLifecycle
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The returned function receives the ServiceRegistry; what it registers comes from
        // HookUtil, not from this class.
        return AttributedLifecycle.HookUtil.getRegistrant(this);
    }

    @Override // AttributedLifecycle
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // AttributedLifecycle
    public void onCreate(Application application, boolean z, boolean z2) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // AttributedLifecycle
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // AttributedLifecycle
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
