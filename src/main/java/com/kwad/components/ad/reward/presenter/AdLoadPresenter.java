/*
 * Passes ad-scene load results from AdSceneRegistry on to the listeners held by the caller
 * context. onBind takes the ad template from the context. It registers this presenter for the
 * template's scene only when the scene exists and the scene switch is on. From then on, the
 * registry drives the three callbacks. A loaded list is forwarded only when its first item is a
 * bid ad, after that ad's price and source are recorded. Errors and request results are forwarded
 * with no condition.
 */
package com.kwad.components.ad.reward.presenter;

import androidx.annotation.Nullable;

import com.kwad.components.core.scene.AdResultItem;
import com.kwad.components.core.scene.AdSceneRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdBidHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.settings.SceneSwitches;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.mvp.AdPresenterContext;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

public final class AdLoadPresenter
    extends BasePresenter implements AdSceneRegistry.AdLoadListener {
  public AdTemplate mAdTemplate;

  @Override
  public final void onBind() {
    super.onBind();
    mAdTemplate = ((AdPresenterContext) callerContext).mAdTemplate;
    boolean isSceneEnabled = SceneSwitches.isSceneEnabled();
    Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(isSceneEnabled).toString());
    SceneImpl adScene = mAdTemplate.mAdScene;
    // With no scene or with the switch off, this presenter is not registered here.
    if (adScene != null && isSceneEnabled) {
      AdSceneRegistry.register(adScene, this);
    }
  }

  @Override
  public final void onAdLoaded(@Nullable List<AdResultItem> list) {
    // A null or empty list is dropped with no notice: listeners get neither the results nor an
    // error.
    if (list != null && list.size() != 0) {
      Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(list.size()).toString());
      // Only the first item decides what happens. If it is a bid ad, the whole list, later items
      // included, is forwarded. For example, a list of three whose first item is not a bid ad
      // reaches no listener.
      AdTemplate adTemplate = list.get(0).getAdTemplate();
      boolean isBidAd = AdBidHelper.isBidAd(adTemplate);
      List<AdSceneRegistry.AdLoadListener> listeners = callerContext.getListeners();
      if (isBidAd) {
        SceneSwitches.recordScene(AdBidHelper.getBidPrice(adTemplate), AdBidHelper.getBidSource(adTemplate));
        if (listeners != null) {
          for (AdSceneRegistry.AdLoadListener listener : listeners) {
            listener.onAdLoaded(list);
          }
        }
      }
    }
  }

  @Override
  public final void onError(int code, String msg) {
    // Each listener is told with no filtering; a null listener list means nobody is told.
    List<AdSceneRegistry.AdLoadListener> listeners = callerContext.getListeners();
    if (listeners != null) {
      for (AdSceneRegistry.AdLoadListener listener : listeners) {
        listener.onError(code, msg);
      }
    }
  }

  @Override
  public final void onRequestResult(int resultCode) {
    List<AdSceneRegistry.AdLoadListener> listeners = callerContext.getListeners();
    if (listeners != null) {
      for (AdSceneRegistry.AdLoadListener listener : listeners) {
        listener.onRequestResult(resultCode);
      }
    }
  }

  @Override
  public final void onUnbind() {
    super.onUnbind();
  }
}
