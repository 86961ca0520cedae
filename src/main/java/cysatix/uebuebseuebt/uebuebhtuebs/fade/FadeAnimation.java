/*
 * Fades a view's alpha from a configurable start value up to fully opaque over 300 ms, as one
 * implementation of ViewAnimator.
 */
package cysatix.uebuebseuebt.uebuebhtuebs.fade;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FadeAnimation implements ViewAnimator {
    public static final float ALPHA_HIDDEN = 0.0f;
    /**
     * Start alpha of the fade; 0.0 gives a fade-in from invisible.
     */
    public final float alpha;

    public FadeAnimation(float alpha) {
        this.alpha = alpha;
    }

    // Default-argument constructor: bit 0 of the mask selects ALPHA_HIDDEN as start alpha
    public FadeAnimation(float f, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? ALPHA_HIDDEN : f);
    }

    @Override
    public void onViewAnimate(View view) {
        // A new animator is built and started on each call, and each one begins at the fixed start
        // alpha rather than at the view's current alpha.
        ObjectAnimator.ofFloat(view, "alpha", new float[]{this.alpha, 1.0f}).setDuration(300L).start();
    }
}
