/*
 * Refreshes the fast-scan screen after a threat is counted. It first jumps the list to stage 2 if
 * it is behind, then marks the scan started unless a stop was requested, and finally shows the
 * threat count in the status text. It returns early once the activity is finishing or destroyed,
 * so no views are touched after that.
 */
package app.scan.task2;

import com.ralrobex.av.AntiVirusFastScanActivity;
import com.ralrobex.av.R;
import com.ralrobex.av.ui.view.AnimScanView;

public class FastScanUpdateTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanUpdateTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if (activity.isDestroyed() || activity.isFinishing())
            return;
        // Move the list to stage 2 once, marking the earlier items as done.
        if(activity.stage < 2) {
            activity.memoryItem.style = 1;
            activity.appItem.style = 1;
            activity.fileItem.style = 2;
            activity.itemAdapter.notifyDataSetChanged();
            activity.stage = 2;
            if (activity.recyclerView != null) {
                activity.recyclerView.scrollToPosition(4);
            }
            activity.scanView.setState(3);
        }
        if(!activity.stopRequested) {
            activity.started = true;
            // A width of 0 or less means the scan view has not been laid out yet, so a one-shot
            // pre-draw listener is attached.
            if (activity.scanView != null && activity.scanView.getWidth() <= 0) {
                PreDrawRemover listener = new PreDrawRemover(activity);
                activity.scanView.getViewTreeObserver().addOnPreDrawListener(listener);
            }
        }
        AntiVirusFastScanActivity ctx = activity;
        AnimScanView v = ctx.scanView;
        int count = ctx.threatCount;
        // With no threats counted the status text is left as it is.
        if (count > 0) {
            v.statusText.setText(v.getResources().getString(R.string.kmëmsës, "" + count));
        }
    }
}
