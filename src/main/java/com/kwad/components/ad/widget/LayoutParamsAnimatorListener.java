package com.kwad.components.ad.widget;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Changes a view's layout params as an animation runs.
 */
public abstract class LayoutParamsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;

    public LayoutParamsAnimatorListener(View view) {
        this.view = view;
    }

    public abstract void updateLayoutParams(ViewGroup.LayoutParams params, Object value);

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        updateLayoutParams(params, animation.getAnimatedValue());
        view.setLayoutParams(params);
    }
}
