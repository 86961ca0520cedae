/*
 * Forwards animator values to the full-scan progress display, posting a value only when it exceeds
 * pollCount, so values from this listener never move progress backward and repeats are skipped.
 */
package app.scan.task2;

import android.animation.ValueAnimator;

import com.ralrobex.av.AntivirusFullScanActivity;

public class FullScanAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final AntivirusFullScanActivity activity;

    public FullScanAnimListener(AntivirusFullScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int val = (int) animation.getAnimatedValue();
        if (val > activity.pollCount) {
            activity.pollCount = val;
            AntivirusFullScanActivity.postScanProgress(activity, val);
        }
    }
}
