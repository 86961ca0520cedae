/*
 * Hooks the battery module into the app's attributed startup lifecycle. Its only working
 * contribution is the service registrant: provideServiceRegistrant hands out the shared
 * RegistrantProvider, and invoking that provider puts ParamSetterImpl into the service registry.
 * Attribution completion is passed on to HookUtil. The base-context, create and privacy-agreement
 * callbacks have empty bodies.
 */
package app.feature.battery.module;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionInitializer implements AttributedLifecycle {

    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean flag) {
        // Delegates to the interface's default implementation.
        AttributedLifecycle.HookUtil.attribute(this, application, type, flag);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Every call returns the same singleton, so all callers share one stateless function
        // object.
        return RegistrantProvider.instance;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean extraFlag) {}

    @Override
    public void onCreate(Application application, boolean flag, boolean extraFlag) {}

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean flag) {}

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean flag) {}

}
