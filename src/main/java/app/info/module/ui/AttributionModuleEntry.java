/*
 * Second AttributedLifecycle hook, in the ui package, built the same way as the api module's hook.
 * Completion and registrant calls are forwarded with this instance to
 * AttributedLifecycle.HookUtil. The base-context, create and privacy callbacks and the static
 * initializer each only call StringDecryptor.decrypt on empty arrays and drop the result.
 */
package app.info.module.ui;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionModuleEntry implements AttributedLifecycle {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean b) {
        // Arguments are forwarded unchanged, with this entry supplied as the hook.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, b);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The registrant is built by HookUtil for this entry; this class adds no registrations of
        // its own.
        return AttributedLifecycle.HookUtil.getRegistrant(this);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean b, boolean b1) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onCreate(Application application, boolean b, boolean b1) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean b) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean b) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
