/*
 * Turns a page request into navigation for a reward ad. The JSON params are parsed into
 * OpenParams, and openLanding either asks RewardPlayHelper to skip playback to its end after a
 * delay or launches the ad's web page for the stored AdTemplate. The context, template and reward
 * context are captured at construction and cleared in onDestroy. The JsCallback is never answered.
 */
package com.kwad.components.ad.reward.webview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardContext;
import com.kwad.components.ad.reward.presenter.RewardPlayHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public final class OpenPageHandler implements BridgeHandler {
    public Context mContext;
    public AdTemplate mAdTemplate;
    public RewardContext rewardPresenter;

    public OpenPageHandler(final Context context, final RewardContext presenter) {
        this.mContext = context;
        // The template is read from presenter here, so a null presenter throws during
        // construction.
        this.mAdTemplate = presenter.mAdTemplate;
        this.rewardPresenter = presenter;
    }

    private void openLanding(OpenParams params) {
        // When openReward is false, the landing page is launched for the stored template instead
        // of ending the reward playback.
        if (params.openReward) {
            RewardPlayHelper.skipToEndDelayed(rewardPresenter);
        } else {
            AdWebViewActivityProxy.launch(mContext, mAdTemplate);
        }
    }

    @Override
    public final void handleJsCall(String params, @NonNull JsCallback callback) {
        try {
            JSONObject data = new JSONObject(params);
            OpenParams data2 = new OpenParams();
            data2.parseJson(data);
            openLanding(data2);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public final void onDestroy() {
        rewardPresenter = null;
        mContext = null;
        mAdTemplate = null;
    }

    @KsJson
    public static class OpenParams extends ResponseModel {
        public boolean openReward;
    }
}
