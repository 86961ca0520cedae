/*
 * Fades a view out while moving it upward, then runs a callback. animateOut builds two linear
 * float animators and plays them together. One takes alpha from 1 to 0 over 1500 ms. The other
 * takes the view's absolute Y from 151 dp down to 0 over 1200 ms. Each frame, the static update
 * helpers copy the animated value onto the view. The action runs once the whole set ends, so it
 * fires after the longer 1500 ms fade.
 */
package app.ui.widget.common.carousel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExitAnimator {

    /**
     * Sets the absolute Y (setY), not a translation offset, so the view ends at the parent's top
     * edge. The cast assumes the animator was built with ofFloat. A null animated value throws
     * NullPointerException instead of leaving the view unchanged.
     */
    public static final void updateTranslationY(View view, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            view.setY(((Float) animatedValue).floatValue());
            // Forces a redraw so each frame's new position shows at once.
            view.invalidate();
            return;
        }
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static final void updateAlpha(View view, ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue != null) {
            view.setAlpha(((Float) animatedValue).floatValue());
            view.invalidate();
            return;
        }
        throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @SuppressLint("Recycle")
    public final void animateOut(final Context context, final View view, final Function0<Unit> action) {

        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);

        alphaAnimator.addUpdateListener((valueAnimator1) -> {

            updateAlpha(view, valueAnimator1);

        });
        alphaAnimator.setDuration(1500);
        alphaAnimator.setInterpolator(new LinearInterpolator());

        // The start value is converted to pixels, so the travel distance stays the same on screens
        // of any density.
        ValueAnimator translateYAnimator = ValueAnimator.ofFloat(dpToPx(context, 151.0f), 0.0f);

        translateYAnimator.addUpdateListener((valueAnimator1) -> {

            updateTranslationY(view, valueAnimator1);

        });

        translateYAnimator.setDuration(1200);

        translateYAnimator.setInterpolator(new LinearInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translateYAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                action.invoke();
            }
        });
        animatorSet.start();
    }

    /**
     * Multiplies by the display density. For example, 151 dp at density 2.0 gives 302 px.
     */
    public final float dpToPx(Context context, float f) {
        Resources resources = context.getResources();
        return f * resources.getDisplayMetrics().density;
    }
}
