package core.task;

import android.os.Message;

import com.ralrobex.av.AntivirusFullScanActivity;

import java.util.List;

import app.model.AppInfo;
import app.store.IgnoreStore;

/**
 * Ends a full scan on the page: the flagged items are counted as found, the view is told that the
 * scan is complete, and with threats the result page opens at once.
 */
public class ScanResultTask implements Runnable {
    public final AntivirusFullScanActivity activity;

    public final List results;

    public final String packageName;

    public ScanResultTask(AntivirusFullScanActivity activity, List results, String packageName) {
        this.activity = activity;
        this.results = results;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        for (Object result : results) {
            activity.scannedPaths.add(IgnoreStore.keyOf((AppInfo) result));
        }
        Message message = Message.obtain();
        message.what = 5;
        activity.uiHandler.sendMessage(message);
        if (activity.threatCount > 0) {
            AntivirusFullScanActivity.setScanFinished(activity, true);
            AntivirusFullScanActivity.tryOpenResult(activity);
        }
    }
}
