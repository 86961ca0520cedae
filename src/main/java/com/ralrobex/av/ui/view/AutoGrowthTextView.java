/*
 * A text view that shows a value followed by a fixed suffix, set in the shared app typeface. It
 * also holds the state for a counting animation: current, start and target values, a maximum
 * duration and two animators. clearAnimation cancels both animators and strips their listeners,
 * and it also runs on detach, so no animator keeps running after the view leaves the window. A
 * TextProcessor turns a context and the current value into display text.
 */
package com.ralrobex.av.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.core.common.util.FontLoader;

import app.ui.splash.progress.StringDecryptor;

public class AutoGrowthTextView extends AppCompatTextView {
    /**
     * Default cap of 45 seconds; setMaxDuration ignores anything under 100 ms.
     */
    public long maxDuration = 45_000L;
    public int currentValue = 0;
    public int targetValue = 100;
    public boolean running = false;
    public int startValue = 0;
    public ValueAnimator growthAnimator = null;
    public TextProcessor textProcessor = null;
    public ValueAnimator fadeAnimator = null;

    public AutoGrowthTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFont(context);
    }

    private void setFont(Context context) {
        Typeface font = FontLoader.INSTANCE.getTypeface();
        this.setTypeface(font);
    }

    private void setValText(String val) {
        // Empty or null input leaves the previous text in place instead of showing the suffix
        // alone.
        if (TextUtils.isEmpty(val)) return;
        setText(val + StringDecryptor.decrypt(new byte[]{-66}, new byte[]{-101, -29}));
    }

    /**
     * Static form that gives outside code access to the private setter.
     */
    public static void updateText(AutoGrowthTextView view, String text) {
        view.setValText(text);
    }

    @Override
    public void clearAnimation() {
        if (growthAnimator != null) {
            growthAnimator.cancel();
            // Listeners are removed only after cancel, so they still receive the cancel callback
            // but nothing afterwards.
            growthAnimator.removeAllUpdateListeners();
            growthAnimator.removeAllListeners();
        }
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }

    public void setMaxDuration(long maxDuration) {
        if (maxDuration >= 100) {
            this.maxDuration = maxDuration;
        }
    }

    public void setTextProcessor(TextProcessor textProcessor) {
        this.textProcessor = textProcessor;
    }


    public interface TextProcessor {
        String process(Context context, int currentValue);
    }
}
