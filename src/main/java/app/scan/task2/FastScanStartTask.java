/*
 * Sets the system row's style to 1, refreshes the list adapter and advances the scan stage, with
 * no check of the current stage.
 */
package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanStartTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanStartTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        activity.systemItem.style = 1;
        activity.itemAdapter.notifyDataSetChanged();
        AntiVirusFastScanActivity.incrementStage(activity);
    }
}
