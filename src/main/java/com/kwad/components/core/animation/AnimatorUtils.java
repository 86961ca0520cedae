package com.kwad.components.core.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

/**
 * Animations of the ad pages.
 */
public final class AnimatorUtils {
    private AnimatorUtils() {
    }

    /** Swings the view by the given degrees to each side and back, each step lasting the given time. */
    public static Animator createSwingAnimator(View view, TimeInterpolator interpolator, long stepDuration, float degrees) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, degrees, 0f, -degrees, 0f);
        animator.setDuration(stepDuration * 4);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
