package com.kwad.components.ad.reward.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;

/**
 * The coupon dialog's view: the product's coupons at the place of the coupon list; a tap on a coupon takes it,
 * a tap beside closes the dialog.
 */
public class RewardDialogView {
    private final FrameLayout contentView;
    private final LinearLayout couponPanel;
    private DialogCloseListener closeListener;

    public RewardDialogView(Context context, ViewGroup container, int[] couponIndices) {
        contentView = new FrameLayout(context);
        contentView.setBackgroundColor(0x99000000);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.closeDialog();
                }
            }
        });
        couponPanel = new LinearLayout(context);
        couponPanel.setOrientation(LinearLayout.VERTICAL);
        couponPanel.setBackgroundColor(Color.WHITE);
        couponPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onDismissAction();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        if (couponIndices != null && couponIndices.length >= 2) {
            params.leftMargin = couponIndices[0];
            params.topMargin = couponIndices[1];
        }
        contentView.addView(couponPanel, params);
    }

    public void setCloseListener(DialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void bindData(AdProductInfo productInfo) {
        couponPanel.removeAllViews();
        if (productInfo == null || productInfo.couponList == null) {
            return;
        }
        for (CouponInfo coupon : productInfo.couponList) {
            TextView text = new TextView(couponPanel.getContext());
            text.setTextColor(Color.BLACK);
            text.setText(coupon.displayTitle + " " + coupon.displayValue);
            couponPanel.addView(text);
        }
    }

    public View getContentView() {
        return contentView;
    }

    /** Told when the coupon is taken or the dialog is closed. */
    public interface DialogCloseListener {
        void onDismissAction();

        void closeDialog();
    }
}
