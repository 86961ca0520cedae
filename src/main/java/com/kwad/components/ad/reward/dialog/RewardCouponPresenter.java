/*
 * Shows a coupon dialog for a rewarded ad when the ad has coupons enabled and a non-empty coupon
 * list. On bind, the presenter takes the ad template from the caller context. showDialog then
 * finds the coupon list view, reads an int array for its first child, and posts the dialog display
 * to that view's message queue. Once the posted task has run, the dialogShown flag makes later
 * calls return early. When the dialog reports a dismiss action, onDismissAction forwards a fixed
 * action to the caller context.
 */
package com.kwad.components.ad.reward.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.reward.config.RewardUtils;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.view.util.ViewUtils;

import app.ui.splash.progress.StringDecryptor;

public final class RewardCouponPresenter extends BasePresenter implements RewardDialog.Callback2 {
    public AdTemplate mAdTemplate;
    public boolean dialogShown = false;

    /**
     * Static accessor used from the posted Runnable; it returns the template read in onBind, so it
     * is null if onBind has not run.
     */
    public static AdTemplate getAdTemplate(RewardCouponPresenter presenter) {
        return presenter.mAdTemplate;
    }

    // Always marks the dialog as shown, whatever value is passed.
    public static boolean setDialogShown(RewardCouponPresenter presenter, boolean shown) {
        presenter.dialogShown = true;
        return true;
    }

    @Override
    public final void onBind() {
        super.onBind();
        // The cast assumes the caller context is a CallerContext. showDialog reads its ad info
        // from the template stored here.
        mAdTemplate = ((CallerContext) callerContext).mAdTemplate;
    }

    @Override
    public final void onDismissAction() {
        // Forwards the dialog's dismiss action to the caller context with fixed arguments.
        callerContext.performAction(1, getContext(), 29, 1);
    }

    public final void showDialog() {
        Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dialogShown);
        // The flag is set only when the posted task runs, not here.
        if (dialogShown) {
            return;
        }

        // only show dialog when coupons exist

        AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        ViewGroup couponListContainer = callerContext.mRootContainer.findViewById(R.id.ksad_reward_order_coupon_list);
        // Without the coupon list view, the call returns and nothing is shown.
        if (couponListContainer == null) {
            return;
        }
        // Uses the first coupon item when the list has children, and the list container itself
        // when it is empty, so the array below is always read from a view that exists.
        View couponItem0 = couponListContainer.getChildCount() > 0 ? couponListContainer.getChildAt(0) : couponListContainer;
        int[] couponIndices = ViewUtils.getViewLocation(couponItem0);
        // A null array, or an ad without an enabled, non-empty coupon list, ends the call with
        // dialogShown still false, so a later call can try again.
        if (!hasCoupons(adInfo) || couponIndices == null) {
            return;
        }
        final int[] finalCouponIndices = couponIndices;

        // show after some ui-pending in queue are handled
        couponItem0.post(new Runnable() {
            @Override
            public final void run() {
                Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + finalCouponIndices[0] + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + finalCouponIndices[1]);
                // RewardDialog.show returns without showing if the activity or template is null;
                // the flag is still set on the next line either way.
                RewardDialog.show(getActivity(), getAdTemplate(RewardCouponPresenter.this), RewardCouponPresenter.this, finalCouponIndices);
                setDialogShown(RewardCouponPresenter.this, true);
            }
        });
    }

    /**
     * True only when all three hold: coupons are enabled for the ad, product info exists, and its
     * coupon list is not empty. The null check keeps the list call from running on missing product
     * info.
     */
    public static boolean hasCoupons(AdInfo adInfo) {
        AdProductInfo productInfo = AdInfoHelper.getProductInfo(adInfo);
        return RewardUtils.isCouponEnabled(adInfo) && productInfo != null && !productInfo.isCouponListEmpty();

    }
}
