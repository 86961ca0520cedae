package app.scan.task2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.adapter.AdapterItem;
import app.model.AppInfo;
import app.result.ResultItem;
import app.store.PackageCache;
import app.store.ThreatCounter;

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
        String pkg = data.getSchemeSpecificPart();
        if (TextUtils.isEmpty(pkg))
            return;
        // Iterate a copy, because removeEntry may change activity.items while the loop runs.
        ArrayList snapshot = new ArrayList();
        snapshot.addAll(activity.items);
        for (int i = 0; i < snapshot.size(); i++) {
            AdapterItem item = (AdapterItem) snapshot.get(i);
            if(item == null || !(item instanceof ResultItem))
                continue;
            ResultItem resultItem = (ResultItem) item;
            AppInfo a = resultItem.appInfo;
            // Only the first matching entry is handled; the break leaves any later entries for the
            // same package.
            if (a != null && pkg.equals(a.packageName)) {
                activity.scanResult.eventName(resultItem);
                activity.removeEntry(resultItem);
                ThreatCounter h = ThreatCounter.Holder.INSTANCE;
                // Each removed entry lowers the shared threat count by exactly one.
                h.setCount(h.getCount() - 1);
                if (activity.unusedHolder != null && activity.unusedHolder.isShowing()) {
                    activity.unusedHolder.dismissPopup();
                }
                break;
            }
        }
        // The cache entry is cleared even when no listed entry matched the package.
        PackageCache.clearCache(pkg);
    }
}
