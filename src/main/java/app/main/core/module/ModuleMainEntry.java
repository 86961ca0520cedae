package app.main.core.module;

import android.app.Application;

import app.framework.module.ApplicationModule;
import appinit.lifecycle.api.AttributionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModuleMainEntry implements ApplicationModule {
  @Override
  public void onBaseContextAttached(Application application, boolean defaultIsBackGroundRedirectState, boolean defaultSupportITUYF) {

  }

  @Override
  public void onCreate(Application application, boolean isBackGroundRedirectState, boolean isITUYFSupport) {

  }

  @Override
  public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainThread) {
    ApplicationModule.DefaultImpls.onAttributionComplete(this, application, attributionType, isMainThread);
  }

  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean isMainThread) {

  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainThread) {

  }

  @Override
  public Function1<servicehub.api.core.registry.ServiceRegistry, Unit> provideServiceRegistrant() {
    return ModuleMainEntry$1.INSTANCE;
  }
}
