package app.feature.battery.powersaving;

import android.app.Application;
import android.util.Log;

import app.ui.splash.progress.StringDecryptor;
import app.lifecycle.api.AppLifecycleListener;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import services.registry.core.scope.ServiceScope;

public final class AppLifecycleCallbacks implements AppLifecycleListener {
    
    public final String logTag;
    
    @Override
    public void onBaseContextAttached(final Application application, final boolean isDebug, final boolean isMainProcess) {
        if (FlagHolder.INSTANCE.isEnabled()) {
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + '.');
        }
    }
    
    @Override
    public void onCreate(final Application application, final boolean isDebug, final boolean isMainProcess) {
        if (FlagHolder.INSTANCE.isEnabled()) {
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + isDebug + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isMainProcess + '.');
        }
    }
    
    @Override
    public void onPrivacyAgreementAgreed(final Application application, final boolean isDebug) {
        if (FlagHolder.INSTANCE.isEnabled()) {
            Log.i(this.logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + '.');
        }
    }
    
    @Override
    public void onAttributionComplete(final Application application, final AttributionType attributionType, final boolean isDebug) {
        AppLifecycleListener.DefaultImpls.onAttributionComplete(this, application, attributionType, isDebug);
    }
    
    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(final Application application, final boolean isDebug) {
        if (FlagHolder.INSTANCE.isEnabled()) {
            Log.i(this.logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + application + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isDebug + '.');
        }
    }
    
    @Override
    public Function1<ServiceScope, Unit> provideServiceRegistrant() {
        if (FlagHolder.INSTANCE.isEnabled()) {
            Log.i(logTag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        
        return ServiceRegistrant.INSTANCE;
    }
    
    public AppLifecycleCallbacks() {
        super();
        this.logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
