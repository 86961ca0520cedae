/*
 * Shows a float formatted through a stored format pattern, and can be frozen on a final text. The
 * constructor sets the pattern and applies a typeface loaded by name. setNumber formats and
 * displays a value until setLastText locks the view; after that, number updates are ignored. When
 * the pattern equals the class-wide fontKey, formatNumber also strips a substring from its output.
 */
package defPackage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.cleaner.ui.font.TypefaceLoader;
import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class CounterTextView extends AppCompatTextView {
    /**
     * Set once in the static block; formatNumber compares numberFormat against it to decide
     * whether to strip text.
     */
    public static final String fontKey;
    public ValueAnimator animator;
    /**
     * Pattern given to String.format with a single float argument.
     */
    public String numberFormat;
    /**
     * Once true, setNumber no longer changes the text; nothing in this class sets it back to
     * false.
     */
    public boolean textLocked;

    public CounterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.numberFormat = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        applyFont(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * TextUtils.isEmpty is also true for null, so a null or empty name, or a null from the loader,
     * leaves the current typeface as it is.
     */
    public final void applyFont(Context context, String font) {
        if (TextUtils.isEmpty(font)) {
            return;
        }
        Typeface typeface = TypefaceLoader.loadTypeface(context, font);
        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }

    public final ValueAnimator getAnimator() {
        return this.animator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a running animator so it does not keep driving a view that has left the window.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setDuration(long duration) {
    }

    /**
     * Arrays.copyOf only wraps the boxed float as the one-element varargs array; with a pattern
     * such as "%.1f", 3.14f would give "3.1".
     */
    public final String formatNumber(float number) {
        String string = String.format(this.numberFormat, Arrays.copyOf(new Object[]{number}, 1));
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The replace is case-sensitive (ignoreCase false) and removes every occurrence; any other
        // pattern returns the formatted text unchanged.
        return Intrinsics.areEqual(fontKey, numberFormat)
                ? StringsKt.replace(string, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", false)
                : string;
    }

    /**
     * The lock is set before the text, so later setNumber calls from a running count cannot
     * overwrite this final text.
     */
    public final void setLastText(String text) {
        textLocked = true;
        setText(text);
    }

    public final void setNumber(float number) {
        if (textLocked) {
            return;
        }
        String formatted = formatNumber(number);
        setText(formatted);
    }

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        fontKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
