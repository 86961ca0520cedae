package appkit.main.common.ui;

import android.app.Application;

import appinit.lifecycle.api.AttributionType;
import appkit.lifecycle.api.LifecycleCallbacks;

import runtime.Unit;
import runtime.jvm.functions.Function1;

import services.registry.core.api.ServiceRegistrant;

public final class AttributionListener implements LifecycleCallbacks {
	@Override
	public Function1<ServiceRegistrant, Unit> provideServiceRegistrant() {
		return ServiceRegistrar.instance;
	}

	@Override
	public void onBaseContextAttached(Application application, boolean premium, boolean otherStuff) {
	}

	@Override
	public void onAttributionComplete(Application application, AttributionType type, boolean isAttribution) {
		LifecycleCallbacks.HookUtil.attribute(this, application, type, isAttribution);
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
