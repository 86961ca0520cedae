/*
 * Gives a press a bounce. When a target becomes pressed, its press attention drops to 0.9 and an
 * animator is built but not started. A later onPress, with the target no longer pressed, starts
 * that animator, running 0.9 → 1.1 → 1.0 with deceleration. Release cancels it and resets the
 * attention to 1.0. Only a weak reference to the last pressed target is kept.
 */
package app.core.ui.press;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;

public class PressAnimator implements PressListener {

    public static final TimeInterpolator interpolator = new DecelerateInterpolator();

    public final int duration;
    public ValueAnimator animator;
    public WeakReference<PressTarget> target;

    /**
     * Clears the animator field once an animation ends, so a finished animation is not started
     * again by a later onPress.
     */
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            animator = null;
        }
    };

    public PressAnimator() {
        // Defaults to a 100 ms animation.
        this(100);
    }

    public PressAnimator(int duration) {
        this.duration = duration;
    }

    /**
     * Cancels any pending or running animator and restores the last pressed target, if it is still
     * reachable, to attention 1.0.
     */
    public final void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }

        PressTarget target = this.target == null
                ? null
                : this.target.get();
        if (target != null) {
            target.setPressAttention(1.0f);
        }

        animator = null;
    }

    @Override
    public void onPress(PressTarget target) {
        if (target.isPressed()) {
            cancelAnimation();
            target.setPressAttention(0.9f);
            this.target = new WeakReference<>(target);
            // Animates the target property named by the string StringDecryptor.decrypt returns. It
            // is only prepared here; the non-pressed branch below starts it.
            animator = ObjectAnimator
                    .ofFloat(target, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.9f, 1.1f, 1.0f)
                    .setDuration(duration);
            animator.setInterpolator(interpolator);
            animator.addListener(animatorListener);
        } else if (target.getPressAttention() != 1.0f
                && animator != null
                && !animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void onRelease(PressTarget target) {
        cancelAnimation();
        target.setPressAttention(1.0f);
    }
}
