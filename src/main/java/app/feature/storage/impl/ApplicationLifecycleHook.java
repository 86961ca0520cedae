/*
 * Connects the storage feature to application startup. After attribution completes, it forwards
 * the callback to the shared HookUtil helper. It also supplies ServiceRegistrant as the function
 * that sets up the registry, and leaves the other lifecycle callbacks empty.
 */
package app.feature.storage.impl;

import android.app.Application;

import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AttributedLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class ApplicationLifecycleHook implements AttributedLifecycle {

    @Override
    public void onAttributionComplete(Application app,
                                      AttributionType attributionType,
                                      boolean result) {
        AttributedLifecycle.HookUtil.attribute(this, app, attributionType, result);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The same singleton is returned on every call, and invoking it with a registry registers
        // StorageCleanStarter as the Starter service.
        return ServiceRegistrant.INSTANCE;
    }

    @Override
    public void onBaseContextAttached(Application app, boolean flag, boolean otherFlag) {}

    @Override
    public void onCreate(Application app, boolean flag, boolean otherFlag) {}

    @Override
    public void onPrivacyAgreementAgreed(Application app, boolean flag) {}

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application app, boolean flag) {}

}
