/*
 * Controls when the compliance text view on the reward screen is shown. The view is looked up in
 * onCreate, which must run before onBind, because onBind and the script listener both use it. On
 * bind, the view is shown at once unless the context reports it as hidden. If hidden, it stays as
 * laid out until a script event arrives whose template id matches the one resolved for the current
 * ad template. The listener is registered with the shared JsEventCenter on bind and removed on
 * unbind, so later events no longer reach this presenter.
 */
package com.kwad.components.ad.reward.presenter;

import android.view.View;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.core.webview.handler.TemplateIdResolver;
import com.kwad.components.core.webview.script.event.JsEventCenter;
import com.kwad.components.core.webview.script.listener.ScriptListener;
import com.kwad.components.core.widget.ComplianceTextView;
import com.kwad.sdk.R;
import com.kwad.sdk.mvp.AdPresenterContext;

import app.ui.splash.progress.StringDecryptor;

public final class ComplianceTextPresenter
    extends BasePresenter {
  public ComplianceTextView complianceView;
  public ScriptListener scriptListener = new ScriptListener() {
    @Override
    public final void onScriptEvent(final String templateId) {
      // Events for other templates are ignored. A match shows the view and binds it to the current
      // template, the same steps onBind takes when the view is not hidden.
      if (TemplateIdResolver.resolveTemplateId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ((AdPresenterContext) callerContext).mAdTemplate).equals(templateId)) {
        ComplianceTextPresenter.getComplianceView(ComplianceTextPresenter.this).setVisibility(View.VISIBLE);
        ComplianceTextPresenter.getComplianceView(ComplianceTextPresenter.this).setAdTemplate(((AdPresenterContext) callerContext).mAdTemplate);
      }
    }
  };

  public static ComplianceTextView getComplianceView(ComplianceTextPresenter presenter) {
    return presenter.complianceView;
  }

  /**
   * Reward sessions check hasComplianceHidden; any other session uses the default-hidden check.
   */
  private boolean isComplianceHidden() {
    RewardContext rewardContext = callerContext;
    if (rewardContext.isRewardSession) {
      return RewardContext.hasComplianceHidden(rewardContext);
    }
    return RewardContext.isComplianceHiddenByDefault(rewardContext);
  }

  @Override
  public final void onBind() {
    super.onBind();
    JsEventCenter.getInstance().register(scriptListener);
    if (!isComplianceHidden()) {
      complianceView.setVisibility(View.VISIBLE);
      complianceView.setAdTemplate(((AdPresenterContext) callerContext).mAdTemplate);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();
    complianceView = (ComplianceTextView) findViewById(R.id.ksad_compliance_view);
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
    JsEventCenter.getInstance().unregister(scriptListener);
  }
}
