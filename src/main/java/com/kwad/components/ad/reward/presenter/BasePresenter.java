package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardContext;
import com.kwad.sdk.mvp.Presenter;

/**
 * A part of the reward ad page, bound to the reward ad session.
 */
public class BasePresenter extends Presenter {
    public RewardContext callerContext;

    @Override
    public void onBind() {
        super.onBind();
        callerContext = (RewardContext) getCallerContext();
    }
}
