/*
 * Keeps the result list in step with uninstalls. On a package-removed broadcast that is not part
 * of an update, it finds the first app result whose package name matches. It removes that result
 * from the scan result and from the activity, lowers the scan manager's count by one and hides
 * unusedHolder if it is showing. It then clears the ignore store's cache for that package whether
 * or not a match was found.
 */
package app.scan.task2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.ui.adapter.CardItem;
import app.model.AppInfo;
import app.antivirus.resultlist.AppResultItem;
import app.store.IgnoreStore;
import app.service.ScanManager;

import com.ralrobex.av.AntivirusResultActivity;

import java.util.ArrayList;

public class PackageRemovedReceiver extends BroadcastReceiver {
    public final AntivirusResultActivity activity;

    public PackageRemovedReceiver(AntivirusResultActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(action))
            return;
        // Updates that replace the package are not removals.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false))
            return;
        Uri data = intent.getData();
        if (data == null)
            return;
        // For a package URI the scheme-specific part is the package name, so a missing or empty
        // one ends the handling.
        String pkg = data.getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkg))
            return;
        // Looping over a copy keeps the loop's indices steady if the removal calls change
        // activity.items.
        ArrayList snapshot = new ArrayList();
        snapshot.addAll(activity.items);
        for (int i = 0; i < snapshot.size(); i++) {
            CardItem item = (CardItem) snapshot.get(i);
            if(item == null || !(item instanceof AppResultItem))
                continue;
            AppResultItem resultItem = (AppResultItem) item;
            AppInfo appInfo = resultItem.appInfo;
            if (appInfo != null && pkg.equals(appInfo.packageName)) {
                activity.scanResult.removeItem(resultItem);
                activity.removeEntry(resultItem);
                ScanManager scanManager = ScanManager.Holder.INSTANCE;
                scanManager.setCount(scanManager.getCount() - 1);
                if (activity.unusedHolder != null && activity.unusedHolder.isShowing()) {
                    activity.unusedHolder.hide();
                }
                // Only the first matching result is removed.
                break;
            }
        }
        IgnoreStore.clearCache(pkg);
    }
}
