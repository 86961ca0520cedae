package app.core.shared.services;

import android.app.Application;

import app.startup.api.AttributionProvider;
import appinit.lifecycle.api.AttributionType;
import framework.service.registry.core.ServiceRegistry;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

public final class AttributionCallback implements AttributionProvider {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean installByUser) {
        AttributionProvider.DefaultImpls.onAttributionComplete(this, application, type, installByUser);
    }

    @Override
    public mkkkts_2<ServiceRegistry, hueb_2> provideServiceRegistrant() {
        return AttributionProvider.DefaultImpls.provideServiceRegistrant(this);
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
