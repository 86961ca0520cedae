package app.scan;

import com.ralrobex.av.AntivirusResultActivity;

import app.antivirus.resultlist.AppResultItem;
import app.store.IgnoreStore;
import app.util2.AntivirusUtils;

/** Carries out the file dialog's choice on the result page: the file is deleted or ignored, and its card goes. */
public class ResultDialogCallback {
    public final AntivirusResultActivity activity;

    public ResultDialogCallback(AntivirusResultActivity activity) {
        this.activity = activity;
    }

    public void onDelete(AppResultItem item) {
        if (item.appInfo != null && AntivirusUtils.deleteRecursively(item.appInfo.path)) {
            AntivirusResultActivity.triggerProcessQueue(activity, item);
        }
    }

    public void onIgnore(AppResultItem item) {
        if (item.appInfo != null) {
            IgnoreStore.addIgnored(activity.getApplicationContext(), item.appInfo);
        }
        AntivirusResultActivity.triggerProcessQueue(activity, item);
    }
}
