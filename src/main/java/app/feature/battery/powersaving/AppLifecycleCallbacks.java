/*
 * Logs each application lifecycle step for the power saving feature and supplies its service
 * registration function. Every logging hook first checks FeatureFlags and writes one Log.i line
 * under logTag, so with the flag off those hooks do nothing. Attribution completion is handed to
 * the shared HookUtil. provideServiceRegistrant returns the ServiceRegistrant function that the
 * host later runs against a ServiceRegistry.
 */
package app.feature.battery.powersaving;

import android.app.Application;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import common.feature.battery.module.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AppLifecycleCallbacks implements AttributedLifecycle {
    
    /**
     * Tag for every Log.i call in this class; it is set once in the constructor, so it is in place
     * before any hook can run.
     */
    public final String logTag;
    
    @Override
    public void onBaseContextAttached(final Application application, final boolean isDebug, final boolean isMainProcess) {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            // The log line joins decoded text with the application, the debug flag and the
            // main-process flag, and ends with a period.
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + '.');
        }
    }
    
    @Override
    public void onCreate(final Application application, final boolean isDebug, final boolean isMainProcess) {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + isDebug + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + '.');
        }
    }
    
    @Override
    public void onPrivacyAgreementAgreed(final Application application, final boolean isDebug) {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + '.');
        }
    }
    
    @Override
    public void onAttributionComplete(final Application application, final AttributionType attributionType, final boolean isDebug) {
        // This hook does no logging or flag check; it passes this instance and all three arguments
        // to HookUtil.
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isDebug);
    }
    
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(final Application application, final boolean isDebug) {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            Log.i(this.logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + '.');
        }
    }
    
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        if (FeatureFlags.INSTANCE.isEnabled()) {
            // The flag only controls this log line; the registrant is returned whether the flag is
            // on or off.
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        
        // This is a shared singleton, so every call returns the same function object.
        return ServiceRegistrant.INSTANCE;
    }
    
    public AppLifecycleCallbacks() {
        super();
        // The tag is decoded once here and then reused, rather than being decoded again on each
        // log call.
        this.logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
