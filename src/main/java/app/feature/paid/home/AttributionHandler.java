package app.feature.paid.home;

import android.app.Application;

import app.core.module.AppModule;
import appinit.lifecycle.api.AttributionType;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

import servicelocator.core.internal.registry.ServiceRegistry;

/**
 * Module entry point that registers the {@link ActivityNavigator}
 * instance with the service registry. The remaining lifecycle hooks are
 * no-ops, and attribution completion uses the interface's default behaviour.
 */
public final class AttributionHandler implements AppModule {
    @Override
    public mkkkts_2<ServiceRegistry, hueb_2> provideServiceRegistrant() {
        return AttributionHandler$1.instance;
    }



    @Override
    public void onCreate(Application application, boolean flag, boolean otherFlag) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean otherFlag) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean flag) {
        AppModule.DefaultImpls.onAttributionComplete(this, application, type, flag);
    }
}
