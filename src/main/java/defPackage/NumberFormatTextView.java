/*
 * Shows a float as text built from its format string, until setLastText is called; after that,
 * setNumber is ignored and the fixed text stays. formatValue applies String.format and removes one
 * substring when the format equals STRIP_FORMAT. A typeface is loaded through FontLoader at
 * construction, and any animator held in the animator field is cancelled when the view leaves its
 * window.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.splash.progress.StringDecryptor;
import app.core.feature.ui.font.FontLoader;

@SuppressWarnings("unused")
public class NumberFormatTextView extends AppCompatTextView {
    public static final String STRIP_FORMAT;

    public ValueAnimator animator;

    public String format = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Set by setLastText and never reset, so after that call number updates have no effect.
     */
    public boolean hasLastText = false;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        STRIP_FORMAT = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public NumberFormatTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载字体
     */
    public void applyFont(Context context, String fontAsset) {

        if (TextUtils.isEmpty(fontAsset)) {
            return;
        }
        // A null typeface leaves the current font unchanged.
        Typeface typeface = FontLoader.getTypeface(context, fontAsset);
        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    public void setDuration(long duration) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public String formatValue(float value) {
        String text = String.format(format, value);
        // The test compares the whole format string for equality, not its contents.
        if (STRIP_FORMAT.equals(format)) {
            return text.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        }
        return text;
    }

    public void setLastText(String text) {
        hasLastText = true;
        setText(text);
    }

    public void setNumber(float value) {
        if (hasLastText) {
            // Keeps the text set by setLastText from being overwritten.
            return;
        }
        setText(formatValue(value));
    }
}
