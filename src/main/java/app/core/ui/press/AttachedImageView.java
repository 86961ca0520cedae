/*
 * An ImageView that tracks whether it is attached to a window. It hides its drawable when the
 * window becomes GONE while the view is attached, and shows the drawable again on any other
 * visibility change.
 */
package app.core.ui.press;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AttachedImageView extends ImageView {

    protected AttachedImageView() {
        super(null);
    }

    public boolean attached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // A detached view, or a VISIBLE or INVISIBLE window, takes the else branch and makes the
        // drawable visible again. Neither setVisible call asks for a restart.
        if (attached && visibility == GONE) {
            if (drawable.isVisible()) {
                drawable.setVisible(false, false);
            }
        } else {
            if (!drawable.isVisible()) {
                drawable.setVisible(true, false);
            }
        }
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Reporting no overlapping rendering lets the framework apply alpha without an offscreen
        // layer.
        return false;
    }
}
