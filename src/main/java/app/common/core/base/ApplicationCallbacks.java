package app.common.core.base;

import android.app.Application;

import core.lib.base.ui.permission.PermissionInitializer;
import app.startup.api.ApplicationLifecycle;
import appinit.lifecycle.api.AttributionType;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;
import lib.component.core.ComponentRegistry;
import lib.component.core.DefaultComponent;
import service.core.registry.api.ServiceRegistry;

/**
 * 隐私 lib 生命周期回调
 *
 */
public final class ApplicationCallbacks implements ApplicationLifecycle {
  @Override
  public void onCreate(Application application, boolean baseContextAvailable, boolean integrationOptimizationEnabled) {
  }

  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean baseContextAvailable) {
    PermissionInitializer.INSTANCE.initialize(application);
  }
  @Override 
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean baseContextAvailable) {
  }

  @Override
  public void onBaseContextAttached(Application application, boolean baseContextAvailable, boolean integrationOptimizationEnabled) {
    ComponentRegistry.register(new DefaultComponent());
  }

  @Override
  public void onAttributionComplete(Application application, AttributionType attributionType, boolean baseContextAvailable) {
    ApplicationLifecycle.HookUtil.attribute(this, application, attributionType, baseContextAvailable);
  }

  @Override
  public mkkkts_2<ServiceRegistry, hueb_2> provideServiceRegistrant() {
    return ApplicationLifecycle.HookUtil.getRegistrant(this);
  }
}
