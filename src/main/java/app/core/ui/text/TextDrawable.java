/*
 * Draws one line of text centred horizontally in its bounds and sized to fit them. When the bounds
 * or padding change, updateTextSize derives a size. It fetches a new TextPaint from PaintFactory
 * only when that size differs, then reapplies the shadow. Until that first happens, paint is null
 * and draw does nothing. Alpha and the color filter are kept in fields and pushed onto the paint
 * at draw time, so a freshly fetched paint picks them up.
 */
package app.core.ui.text;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class TextDrawable extends Drawable {

    public TextDrawable(@NonNull CharSequence text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public CharSequence text;
    public TextPaint paint;

    public int alpha = 0xFF;
    public int shadowColor = 0;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;
    public ColorFilter colorFilter;

    public int textColor;
    /**
     * Any value of 0 or below, including this default, means the size is derived from the bounds.
     */
    public int requestedSize = Integer.MIN_VALUE;
    public int padding;
    public int textSize;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final TextPaint paint = this.paint;
        if (paint == null) {
            return;
        }

        Rect bounds = getBounds();

        // Color is set on every draw because each paint from PaintFactory arrives with its own
        // color.
        paint.setColor(textColor);

        final ColorFilter colorFilter = paint.getColorFilter();
        if (colorFilter != this.colorFilter) {
            paint.setColorFilter(this.colorFilter);
        }

        if (paint.getAlpha() != alpha) {
            paint.setAlpha(alpha);
        }

        // The baseline sits at bounds.bottom minus half the padding, using integer division.
        // Padding 5 lifts it by 2 pixels.
        canvas.drawText(text,
                0, text.length(),
                bounds.centerX(), bounds.bottom - padding / 2,
                paint);
    }

    @Override
    public int getAlpha() {
        final TextPaint paint = this.paint;
        return paint == null ? 0xFF : paint.getAlpha();
    }

    public void setPadding(int padding) {
        this.padding = padding;
        updateTextSize(getBounds());
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateTextSize(bounds);
    }

    public final void updateTextSize(Rect bounds) {
        // Zero-width bounds leave the current paint and size untouched.
        if (bounds.width() < 1) {
            return;
        }
        // Example: bounds 48×40 with padding 8 give min(48, 40) − 8 = 32. Padding 50 would give
        // −10, which is clamped to 1.
        int textSize = requestedSize > 0
                ? requestedSize
                : Math.max(1, Math.min(bounds.width(), bounds.height()) - this.padding);
        if (this.textSize != textSize) {
            // getPaint can return null if the typeface fails to load, which makes draw a no-op.
            // textSize is still recorded, so no new paint is fetched until the size changes.
            paint = PaintFactory.getInstance().getPaint(textSize);
            applyShadow();
            this.textSize = textSize;
        }
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        final TextPaint paint = this.paint;
        if (paint != null) {
            paint.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        final TextPaint paint = this.paint;
        if (paint != null) {
            paint.setColorFilter(colorFilter);
        }
        invalidateSelf();
    }

    @Override
    public void clearColorFilter() {
        colorFilter = null;
        if (paint != null) {
            paint.setColorFilter(null);
        }
        invalidateSelf();
    }

    public final void applyShadow() {
        // A shadow is set only with a nonzero color, a positive radius and a paint. This runs
        // after each new paint because the factory builds paints without a shadow.
        if (shadowColor != 0
                && shadowRadius > 0
                && paint != null) {
            paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
    }
}
