/*
 * Acts only when the stage is 0: sets the app row's style to 1, advances the stage, refreshes the
 * list and scrolls to the new stage if it is below 6.
 */
package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanProgressTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanProgressTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if(activity.stage == 0) {
            activity.appItem.style = 1;
            AntiVirusFastScanActivity.incrementStage(activity);
            activity.itemAdapter.notifyDataSetChanged();
            if (activity.recyclerView != null) {
                if(activity.stage < 6)
                    activity.recyclerView.scrollToPosition(activity.stage);
            }
        }
    }
}
