/*
 * Shows a float as formatted text and animates it from the last shown value to a new one.
 * animateValue cancels any running animator, builds a float ValueAnimator from currentValue to the
 * target, and on each frame calls setNumber, which stores the value and rewrites the text through
 * one Formatter. That Formatter and its StringBuilder are static, so every instance shares one
 * buffer, and setNumber clears it before each format call. A typeface is applied at construction
 * when the asset name is non-empty and FontCache returns one.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.splash.progress.StringDecryptor;
import app.client.core.module.ui.FontCache;

import java.util.Formatter;

@SuppressWarnings("unused")
public class AnimatedNumberTextView extends AppCompatTextView {
    public static final String DEFAULT_FORMAT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String STRIP_FORMAT;

    /**
     * Shared output buffer of the formatter; it is cleared before each use so it holds only the
     * latest number.
     */
    public static final StringBuilder FORMAT_BUFFER;

    public ValueAnimator animator;
    public String format;
    public static final Formatter formatter;

    /**
     * Animation length in milliseconds, read by the next animateValue call; setDuration changes
     * it.
     */
    public long duration = 1500;
    /**
     * Last value passed to setNumber; the next animation starts here, so an interrupted animation
     * continues from the number on screen.
     */
    public float currentValue;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        STRIP_FORMAT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        FORMAT_BUFFER = new StringBuilder();
        formatter = new Formatter(FORMAT_BUFFER);
    }

    public AnimatedNumberTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 动画展示数值
     */
    public void animateValue(float value, String format) {
        // A null or empty format falls back to DEFAULT_FORMAT.
        if (TextUtils.isEmpty(format)) {
            this.format = DEFAULT_FORMAT;
        } else {
            this.format = format;
        }

        // Cancelling first keeps two animators from writing the text at once.
        if (this.animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(currentValue, value);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newValue = (Float) animation.getAnimatedValue();
                setNumber(newValue);
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further text updates once the view has left its window.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * 加载字体
     */
    public void applyFont(Context context, String fontAsset) {

        if (TextUtils.isEmpty(fontAsset)) {
            return;
        }
        Typeface typeface = FontCache.loadTypeface(context, fontAsset);
        // When no typeface is found, the current one stays in place.
        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumber(float value) {
        currentValue = value;
        // Because every instance shares this buffer, skipping the clear would append the new
        // number after the old output.
        FORMAT_BUFFER.delete(0, FORMAT_BUFFER.length());
        String text = formatter
                .format(format, value).toString();
        // Only when the format equals STRIP_FORMAT is one substring removed from the formatted
        // text.
        if (STRIP_FORMAT.equals(format)) {
            text = text.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        setText(text);
    }
}
