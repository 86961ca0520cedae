/*
 * One lifecycle participant. Attribution and registration go to AttributedLifecycle.HookUtil, and
 * on base-context attach it installs a DefaultRounder through DecimalRounder.appContext. The other
 * callbacks and the static initializer only make a StringDecryptor call whose result is unused.
 */
package appinit.modules.base.startup;

import android.app.Application;

import appcore.numbers.rounding.DecimalRounder;
import appcore.numbers.rounding.DefaultRounder;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AppInitializer implements AttributedLifecycle {
    static {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    /**
     * No-argument constructor; the class keeps no fields.
     */
    public AppInitializer() {
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        // Passes itself as the target, so the helper handles attribution on this initializer's
        // behalf.
        HookUtil.attribute(this, application, attributionType, isMainProcess);
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
        // Installed during base-context attach, which the dispatcher sends before onCreate, so the
        // rounder is in place for every later callback.
        DecimalRounder.appContext(new DefaultRounder());
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Registration is delegated, and the dispatcher applies this registrant before
        // onBaseContextAttached.
        return HookUtil.getRegistrant(this);
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    @Override // appinit.lifecycle.api.AppLifecycle
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }
}
