/*
 * A lifecycle listener that offers ServiceRegistrar as its service registration function. Once
 * attribution completes, it forwards the application, the attribution type and the flag to
 * AttributedLifecycle.HookUtil.attribute, with itself as the listener. The base-context, create
 * and privacy-agreement callbacks have empty bodies.
 */
package appkit.main.common.ui;

import android.app.Application;

import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AttributedLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionListener implements AttributedLifecycle {
	@Override
	public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
		// Returns the shared registrar, so every call hands out the same function object.
		return ServiceRegistrar.instance;
	}

	@Override
	public void onBaseContextAttached(Application application, boolean premium, boolean otherStuff) {
	}

	@Override
	public void onAttributionComplete(Application application, AttributionType type, boolean isAttribution) {
		AttributedLifecycle.HookUtil.attribute(this, application, type, isAttribution);
	}

	@Override
	public void onCreate(Application application, boolean premium, boolean otherStuff) {
	}

	@Override
	public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean stuff) {
	}

	@Override
	public void onPrivacyAgreementAgreed(Application application, boolean stuff) {

	}
}
