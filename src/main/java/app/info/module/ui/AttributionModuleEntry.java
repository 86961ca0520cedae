package app.info.module.ui;

import android.app.Application;

import app.ui.splash.progress.StringDecryptor;
import app.framework.lifecycle.ApplicationModule;
import appinit.lifecycle.api.AttributionType;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import services.registry.core.api.ServiceRegistry;

public final class AttributionModuleEntry implements ApplicationModule {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean b) {
        ApplicationModule.HookUtil.attribute(this, application, attributionType, b);
    }

    @Override
    public mkkkts_2<ServiceRegistry, hueb_2> provideServiceRegistrant() {
        return ApplicationModule.HookUtil.getRegistrant(this);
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
