/*
 * Implements AttributedLifecycle by forwarding each application lifecycle callback to the
 * MainVariants implementation whenever MainVariants.Companion.getOrNull() returns one; when it
 * returns null, each callback does nothing. Only onPrivacyAgreementAgreed adds a step: after
 * forwarding, it calls appInit. Service registration is not forwarded directly. Instead,
 * provideServiceRegistrant returns LifecycleDelegate$1.INSTANCE, which consults MainVariants
 * itself and then adds the defaults.
 */
package app.feature.cleanup.main;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import trade.cleanup.matrices.main.spi.MainVariants;

// 将各生命周期回调转发给 MainVariants
public final class LifecycleDelegate implements AttributedLifecycle {

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isSpecialProcess) {
        // The variant is looked up again on every callback and never cached, so the delegate keeps
        // no state of its own.
        MainVariants mainVariants = MainVariants.Companion.getOrNull();
        if (mainVariants != null) {
            mainVariants.onBaseContextAttached(application, isMainProcess, isSpecialProcess);
        }
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        MainVariants mainVariants = MainVariants.Companion.getOrNull();
        if (mainVariants != null) {
            mainVariants.onPrivacyAgreementAgreed(application, isMainProcess);
        }

        // 当用户同意政策后，执行实际的业务初始化方法
        MainVariants initClass = MainVariants.Companion.getOrNull();
        if (initClass != null) {
            initClass.appInit(application);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        MainVariants mainVariants = MainVariants.Companion.getOrNull();
        if (mainVariants != null) {
            mainVariants.onPrivacyAgreementDisagreedWhenApplicationOnCreate(application, isMainProcess);
        }
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isSpecialProcess) {
        MainVariants mainVariants = MainVariants.Companion.getOrNull();
        if (mainVariants != null) {
            mainVariants.onCreate(application, isMainProcess, isSpecialProcess);
        }
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean track) {
        MainVariants mainVariants = MainVariants.Companion.getOrNull();
        if (mainVariants != null) {
            mainVariants.onAttributionComplete(application, type, track);
        }
    }

	@Override
	public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
		// Every call returns the same shared function object.
		return LifecycleDelegate$1.INSTANCE;
	}
}
