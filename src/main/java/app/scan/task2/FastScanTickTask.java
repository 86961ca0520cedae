/*
 * Counts one more threat, sets scan state 2 and posts a FastScanUpdateTask to the main handler. It
 * does nothing while the ignore store is not ready or once results are ready, so the count stops
 * growing then.
 */
package app.scan.task2;

import app.store.IgnoreStore;

import com.ralrobex.av.AntiVirusFastScanActivity;

public class FastScanTickTask implements Runnable {
    public final AntiVirusFastScanActivity activity;

    public FastScanTickTask(AntiVirusFastScanActivity ctx) {
        activity = ctx;
    }

    @Override
    public void run() {
        if (!IgnoreStore.isReady(activity) || activity.isResultReady)
            return;
        activity.setScanState(2);
        activity.threatCount++;
        activity.mainHandler.post(new FastScanUpdateTask(activity));
    }
}
