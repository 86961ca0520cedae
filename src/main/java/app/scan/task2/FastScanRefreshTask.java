/*
 * Sets the miscellaneous row's style to 1, refreshes the list adapter, then advances the scan
 * stage, with no check of the current stage.
 */
package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanRefreshTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanRefreshTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        activity.miscItem.style = 1;
        activity.itemAdapter.notifyDataSetChanged();
        AntiVirusFastScanActivity.incrementStage(activity);
    }
}
