/*
 * Sets the privacy row's style to 1, refreshes the list, advances the stage and scrolls to the new
 * stage while it is below 6. With no threats counted it sets the scan view to state 2, then sends
 * message 105, drops pending 108 messages and hides the info text.
 */
package app.scan.task2;

import android.view.View;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanCompleteTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanCompleteTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        activity.privacyItem.style = 1;
        activity.itemAdapter.notifyDataSetChanged();
        AntiVirusFastScanActivity.incrementStage(activity);
        if (activity.recyclerView != null) {
            if(activity.stage < 6)
                activity.recyclerView.scrollToPosition(activity.stage);
        }
        if(activity.threatCount == 0) {
            activity.scanView.setState(2);
        }
        activity.mainHandler.sendEmptyMessage(105);
        activity.mainHandler.removeMessages(108);
        activity.infoText.setVisibility(View.INVISIBLE);
    }
}
