/*
 * Lazily creates one shared factory that builds TextPaint objects for a requested text size. On
 * first use it loads a typeface from the app assets through AppContext and caches it. Each paint
 * is new: filled, centred, anti-aliased, with a color parsed from the string
 * StringDecryptor.decrypt returns.
 */
package app.core.ui.text;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import app.core.AppContext;
import app.ui.splash.progress.StringDecryptor;

public class PaintFactory {

    public static PaintFactory instance;

    public static PaintFactory getInstance() {
        // Double-checked locking. The outer check skips the lock once the instance exists; the
        // inner one stops two threads from each constructing one.
        if (instance == null) {
            synchronized (PaintFactory.class) {
                if (instance == null) {
                    instance = new PaintFactory();
                }
            }
        }
        return instance;
    }

    public Typeface typeface;

    @Nullable
    public synchronized TextPaint getPaint(@IntRange(from = 1) int textSize) {
        // A size of zero or less yields null instead of a paint.
        if (textSize <= 0) {
            return null;
        }
        return buildPaint(textSize);
    }

    @Nullable
    public final synchronized TextPaint buildPaint(int textSize) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(AppContext.getContext().getAssets(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                // On failure typeface stays null, so the next call tries the asset load again.
                return null;
            }
        }

        // A fresh paint is built on every call, so a caller can change its color, alpha or shadow
        // without affecting other users.
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        paint.setTypeface(typeface);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setUnderlineText(false);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        return paint;
    }

}
