package app.info.module.api;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import app.framework.lifecycle.ApplicationModule;
import appinit.lifecycle.api.AttributionType;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import services.registry.core.api.ServiceRegistry;

public final class AttributionModule implements ApplicationModule {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // ApplicationModule
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean z) {
        ApplicationModule.HookUtil.attribute(this, application, attributionType, z);
    }

    @Override // ApplicationModule
    public mkkkts_2<ServiceRegistry, hueb_2> provideServiceRegistrant() {
        return ApplicationModule.HookUtil.getRegistrant(this);
    }

    @Override // ApplicationModule
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // ApplicationModule
    public void onCreate(Application application, boolean z, boolean z2) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // ApplicationModule
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override // ApplicationModule
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
