package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanResetTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanResetTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        // Acts only from stage -1, so a repeated post cannot advance the stage twice.
        if(activity.stage == -1) {
            activity.memoryItem.lastStopTime = 1;
            AntiVirusFastScanActivity.nextStage(activity);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
