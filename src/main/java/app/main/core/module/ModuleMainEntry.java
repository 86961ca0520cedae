/*
 * A module entry point for the app's lifecycle framework. Its startup and privacy callbacks are
 * empty, onAttributionComplete passes the work to the interface's HookUtil helper, and
 * provideServiceRegistrant returns the shared function that registers AppLauncher in the service
 * registry. Its visible work is therefore attribution and registering AppLauncher as the
 * ServiceHooks service.
 */
package app.main.core.module;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleMainEntry implements AttributedLifecycle {
  @Override
  public void onBaseContextAttached(Application application, boolean defaultIsBackGroundRedirectState, boolean defaultSupportITUYF) {

  }

  @Override
  public void onCreate(Application application, boolean isBackGroundRedirectState, boolean isITUYFSupport) {

  }

  @Override
  public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainThread) {
    AttributedLifecycle.HookUtil.attribute(this, application, attributionType, isMainThread);
  }

  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean isMainThread) {

  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainThread) {

  }

  @Override
  public Function1<framework.service.registry.core.ServiceRegistry, Unit> provideServiceRegistrant() {
    // Returns the one shared instance, so no object is created per call; invoking it registers
    // AppLauncher under ServiceHooks.
    return ModuleMainEntry$1.INSTANCE;
  }
}
