/*
 * Pre-draw listener that unregisters itself on the first frame it sees and returns true, so that
 * drawing goes ahead unchanged.
 */
package app.scan.task2;

import android.view.ViewTreeObserver;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {
    public final AntiVirusFastScanActivity activity;

    public PreDrawRemover(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public boolean onPreDraw() {
        activity.scanView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
