/*
 * Connects this document feature to the app's attributed lifecycle. When attribution completes, it
 * passes itself, the application, the attribution type and the process flag to
 * AttributedLifecycle.HookUtil.attribute. It supplies RegistrantAction as its service-registration
 * function. The base-context, create and privacy-agreement callbacks are empty, so the module does
 * nothing at those points.
 */
package cleaner.feature.document.files;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionListener implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean isMainProcess) {
        AttributedLifecycle.HookUtil.attribute(this, application, type, isMainProcess);
    }

    /**
     * 提供服务注册逻辑
     *
     * @return 服务注册逻辑
     */
    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same shared instance is returned on every call, so each registration pass runs one
        // function object.
        return RegistrantAction.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean privacyAgreed) {}

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean privacyAgreed) {}

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {}

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {}
}
