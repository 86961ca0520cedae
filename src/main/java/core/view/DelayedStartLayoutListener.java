package core.view;

import android.view.ViewTreeObserver;

import antivirus.fullscan.FullScanView;

/** Starts the full scan view's bar once the bar has been laid out, after the given delay. */
public class DelayedStartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FullScanView view;

    public final long delay;

    public DelayedStartLayoutListener(FullScanView view, long delay) {
        this.view = view;
        this.delay = delay;
    }

    @Override
    public void onGlobalLayout() {
        if (view.barView.getWidth() > 0) {
            view.barView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            view.uiHandler.removeMessages(1);
            view.uiHandler.sendEmptyMessageDelayed(1, delay);
        }
    }
}
