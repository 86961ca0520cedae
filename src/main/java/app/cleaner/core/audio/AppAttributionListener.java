package app.cleaner.core.audio;

import android.app.Application;

import app.attribution.api.AttributionCallbacks;
import appinit.lifecycle.api.AttributionType;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import servicekit.registry.core.api.ServiceRegistrant;

public final class AppAttributionListener implements AttributionCallbacks {

    @Override
    public void onAttributionComplete(Application app, AttributionType type, boolean isOrganic) {
        AttributionCallbacks.HookUtil.attribute(this, app, type, isOrganic);
    }

    @Override
    public mkkkts_2<ServiceRegistrant, hueb_2> provideServiceRegistrant() {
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
