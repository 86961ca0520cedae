/*
 * Hooks this feature module into the application lifecycle framework. Only two callbacks do
 * anything. Attribution completion passes this object and its arguments to
 * AttributedLifecycle.HookUtil.attribute. Service registration hands the framework
 * ServiceRegistrant.INSTANCE, which binds EventReceiver to AppInitializer.INSTANCE when invoked
 * with a registry. Creation, base-context attachment and both privacy-agreement callbacks are left
 * empty.
 */
package app.feature.clean.wechat;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

/**
 * @Description: 模块注册
 */
public final class ModuleRegistrar implements AttributedLifecycle {

    @Override
    public void onCreate(Application app, boolean isMainProcess, boolean isPrivacyAgreed) {}

    @Override
    public void onAttributionComplete(Application app, AttributionType attributionType, boolean isPrivacyAgreed) {
        AttributedLifecycle.HookUtil.attribute(this, app, attributionType, isPrivacyAgreed);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isFirstInstall) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isFirstInstall) {
    }

}
