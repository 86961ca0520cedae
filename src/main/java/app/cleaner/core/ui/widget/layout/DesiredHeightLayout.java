/*
 * A FrameLayout that can force its own height: when desiredHeight is positive, measuring replaces
 * the parent's height spec with an exact spec of that many pixels, and otherwise it measures as
 * usual. The getter and setter just read and write the public field, and dispose, init and reset
 * have empty bodies.
 */
package app.cleaner.core.ui.widget.layout;

import android.widget.FrameLayout;

import app.ui.splash.progress.StringDecryptor;

public final class DesiredHeightLayout extends FrameLayout {
    static {
        // Decrypted when the class loads; the result is not used.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    protected DesiredHeightLayout() {
        super(null);
    }

    public final void dispose() {
    }

    public final void init() {
    }

    public final void reset() {
    }

    public final int getDesireHeight() {
        return desiredHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero or a negative value falls through to the parent's spec, which turns the override
        // off; the width spec is always passed on as given.
        if (desiredHeight > 0) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final void setDesireHeight(int desiredHeight) {
        this.desiredHeight = desiredHeight;
    }

    public int desiredHeight;
}
