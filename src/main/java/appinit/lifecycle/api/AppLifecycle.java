/*
 * Contract for receiving application lifecycle events: base context attached, privacy agreement
 * agreed, privacy agreement declined during onCreate, onCreate itself, and attribution complete.
 * It also supplies a function that registers services into a ServiceRegistry. Helper holds static
 * default bodies that take the implementing object as ths. The callback defaults do nothing, and
 * the registrant default is AppLifecycle$Helper$1.INSTANCE, which registers nothing.
 */
package appinit.lifecycle.api;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

public interface AppLifecycle {

    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess);

    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess);

    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed);

    public void onAttributionComplete(Application application, AttributionType type, boolean isMainProcess);

	/**
	 * Implementations return the function that the caller applies to the registry;
	 * LifecycleDelegate returns one that registers the defaults.
	 */
	public Function1<ServiceRegistry, Unit> provideServiceRegistrant();

	/**
	 * 各回调方法的默认空实现
	 */
	public static final class Helper {

        public static void onBaseContextAttachedHelper(AppLifecycle ths, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {}

        public static void onPrivacyAgreed(AppLifecycle ths, Application application, boolean isMainProcess) {}

        public static void onPrivacyDisagreed(AppLifecycle ths, Application application, boolean isMainProcess) {}

        public static void onCreateHelper(AppLifecycle ths, Application application, boolean isMainProcess, boolean isPrivacyAgreed) {}

        public static void onAttributionHelper(AppLifecycle ths, Application application, AttributionType type, boolean isMainProcess) {}

        /**
         * An implementation that needs no services can return this instead of writing its own
         * function.
         */
        public static Function1<ServiceRegistry, Unit> provideServiceRegistrant(AppLifecycle ths) {
            return AppLifecycle$Helper$1.INSTANCE;
        }
    }

}
