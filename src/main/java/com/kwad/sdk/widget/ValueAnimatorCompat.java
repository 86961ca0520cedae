package com.kwad.sdk.widget;

import android.animation.ValueAnimator;

/**
 * A colour animation.
 */
public final class ValueAnimatorCompat {
    private ValueAnimatorCompat() {
    }

    public static ValueAnimator ofArgb(int... colors) {
        return ValueAnimator.ofArgb(colors);
    }
}
