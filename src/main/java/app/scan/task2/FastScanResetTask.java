/*
 * Acts only when the stage is -1: sets the memory row's style to 1, advances the stage, then
 * refreshes the list adapter.
 */
package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanResetTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanResetTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if(activity.stage == -1) {
            activity.memoryItem.style = 1;
            AntiVirusFastScanActivity.incrementStage(activity);
            activity.itemAdapter.notifyDataSetChanged();
        }
    }
}
