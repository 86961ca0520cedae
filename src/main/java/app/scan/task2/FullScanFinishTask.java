/*
 * Ends the full scan's progress: it cancels the progress animator if there is one, forces
 * pollCount and the posted progress to 100, then sends message 5 to the UI handler. The list and
 * status passed to the constructor are not kept.
 */
package app.scan.task2;

import com.ralrobex.av.AntivirusFullScanActivity;

import java.util.List;

public class FullScanFinishTask implements Runnable {
    public final AntivirusFullScanActivity activity;

    public FullScanFinishTask(AntivirusFullScanActivity ctx, List data, String status) {
        this.activity = ctx;
    }

    @Override
    public void run() {
        if (activity.progressAnimator != null) {
            activity.progressAnimator.cancel();
        }
        int p = (int) 100;
        activity.pollCount = p;
        AntivirusFullScanActivity.postScanProgress(activity, p);
        activity.uiHandler.sendEmptyMessage(5);
    }
}
