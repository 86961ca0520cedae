/*
 * Captures widths after layout for AppDetailPopup and notifies its handler. On each pass it stores
 * the action button width in showDelay and the root width minus 12 dp on each side in layoutReady,
 * then sends handler message 1 at once.
 */
package app.popup;

import android.view.ViewTreeObserver;

import app.core.common.util.DimensionUtils;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AppDetailPopup host;

    public GlobalLayoutListener(AppDetailPopup host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        this.host.showDelay = this.host.actionButton.getWidth();
        // Example: a 1080 px root at density 3 gives 12 dp = 36 px, so 1080 - 72 = 1008.
        this.host.layoutReady = (int) (this.host.rootView.getWidth() - DimensionUtils.dpToPx(12) * 2f);
        // The listener stays registered until the button has a non-zero width, so early passes
        // with an unmeasured button repeat the capture; message 1 is sent on every pass, including
        // those.
        if (this.host.showDelay != 0) {
            this.host.actionButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        if (this.host.handler != null) {
            this.host.handler.sendEmptyMessageDelayed(1, 0L);
        }
    }
}
