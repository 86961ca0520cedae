/*
 * Receives application lifecycle callbacks and supplies this battery module's service registrant.
 * onAttributionComplete passes its arguments unchanged to AttributedLifecycle.HookUtil.attribute.
 * onBaseContextAttached, onCreate and the two privacy callbacks only write an info log, and only
 * when FeatureFlags.INSTANCE.isEnabled() is true. provideServiceRegistrant returns the shared
 * AppLifecycleCallbacksRegistrant, which fills the service registry with this module's
 * implementations when it is invoked with a ServiceRegistry.
 */
package common.feature.battery.module;

import android.app.Application;
import android.util.Log;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AppLifecycleCallbacks implements AttributedLifecycle {
    /**
     * Computed once per instance from StringDecryptor.decrypt and used as the tag for every log
     * line in this class.
     */
    public final String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    @Override
    public void onAttributionComplete(final Application application, final AttributionType attributionType, final boolean isMainProcess) {
        // Passes this instance as well, so HookUtil.attribute runs for this module with the same
        // application, attribution type and process flag.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(final Application application, final boolean isMainProcess, final boolean isPrivacyAgreed) {
        // The message joins decrypt results with the application, isMainProcess and
        // isPrivacyAgreed in that order and ends with a period; with the flag off this callback
        // does nothing.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isPrivacyAgreed + ".");
        }
    }

    @Override
    public void onCreate(final Application application, final boolean isMainProcess, final boolean isPrivacyAgreed) {
        // Same gated log as onBaseContextAttached, written at the onCreate stage.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isPrivacyAgreed + ".");
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(final Application application, final boolean isMainProcess) {
        // This message carries only the application and isMainProcess, because these privacy
        // callbacks receive no privacy flag.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + ".");
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(final Application application, final boolean isMainProcess) {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + ".");
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The log is gated by the same flag and has no effect on the registrant that is returned.
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The registrant is a static singleton, so every call returns the same Function1 object.
        return AppLifecycleCallbacksRegistrant.INSTANCE;
    }
}
