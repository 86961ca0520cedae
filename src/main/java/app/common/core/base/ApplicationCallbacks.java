/*
 * Hooks app-level setup into the AttributedLifecycle callbacks. It registers a DefaultComponent
 * once the base context is attached and initializes permissions only after the privacy agreement
 * is accepted. Attribution and service registration are handed to AttributedLifecycle.HookUtil,
 * and the create and disagreement callbacks do nothing.
 */
package app.common.core.base;

import android.app.Application;

import core.lib.base.ui.permission.PermissionInitializer;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.component.core.ComponentRegistry;
import lib.component.core.DefaultComponent;
import framework.service.registry.core.ServiceRegistry;

/**
 * 隐私 lib 生命周期回调
 *
 */
public final class ApplicationCallbacks implements AttributedLifecycle {
  @Override
  public void onCreate(Application application, boolean baseContextAvailable, boolean integrationOptimizationEnabled) {
  }

  /**
   * Permission setup runs only in this callback, so it never runs while the user has not agreed.
   */
  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean baseContextAvailable) {
    PermissionInitializer.INSTANCE.initialize(application);
  }
  @Override 
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean baseContextAvailable) {
  }

  @Override
  public void onBaseContextAttached(Application application, boolean baseContextAvailable, boolean integrationOptimizationEnabled) {
    // A new DefaultComponent instance is registered on every call to this callback.
    ComponentRegistry.register(new DefaultComponent());
  }

  @Override
  public void onAttributionComplete(Application application, AttributionType attributionType, boolean baseContextAvailable) {
    // Passes this instance and the callback arguments straight to HookUtil without handling
    // attribution here.
    AttributedLifecycle.HookUtil.attribute(this, application, attributionType, baseContextAvailable);
  }

  @Override
  public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
    // The registrant function is obtained from HookUtil for this instance rather than built here.
    return AttributedLifecycle.HookUtil.getRegistrant(this);
  }
}
