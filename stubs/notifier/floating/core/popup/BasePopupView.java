/*
 * Stand-in for the floating pop-up library's base view (not served): a view shown above other apps through the
 * window manager, that tells a listener when it was dismissed.
 */
package notifier.floating.core.popup;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BasePopupView extends FrameLayout {
    public interface PopupDismissListener {
        void onDismissed();
    }

    private final WindowManager windowManager;
    private PopupDismissListener dismissListener;
    private boolean added;

    public BasePopupView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(PopupDismissListener listener) {
        dismissListener = listener;
    }

    /** Adds the view at the top of the screen, above other apps (needs the overlay permission). */
    public void show() {
        if (added) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(this, params);
        added = true;
    }

    /** Hides the view and tells the listener. */
    public void dismiss() {
        setVisibility(GONE);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    /** Slides the view up out of the screen, then dismisses it. */
    public void dismissAnimated() {
        animate().translationY(-getHeight()).setDuration(200).withEndAction(this::dismiss).start();
    }

    public void removeFromWindow() {
        if (added) {
            windowManager.removeViewImmediate(this);
            added = false;
        }
    }
}
