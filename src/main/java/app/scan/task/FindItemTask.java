/*
 * Callable that fails immediately without a task context, searches the installed-app list for an
 * entry whose package name equals the given app's, and then starts a scan through the ScanManager
 * singleton using the given app's name. It always returns null, and the scan starts whether or not
 * a match is found.
 */
package app.scan.task;

import app.service.ScanManager;
import app.model.AppInfo;
import app.util2.AntivirusUtils;
import app.repository.AppList;

import java.util.List;
import java.util.concurrent.Callable;

public class FindItemTask implements Callable {
    public final TaskContext taskContext;
    public final AppInfo appInfo;

    public FindItemTask(TaskContext taskContext, AppInfo appInfo) {
        this.taskContext = taskContext;
        this.appInfo = appInfo;
    }

    @Override
    public Object call()
            throws Exception {
        TaskContext context = taskContext;
        String packageName = appInfo.packageName;
        if (context == null) {
            // throw null raises a NullPointerException, so a task with no context fails before any
            // lookup.
            throw null;
        }
        List<AppInfo> apps;
        AppInfo match;
        // An empty package name or a null app list skips the search and leaves match null.
        if (!AntivirusUtils.isEmpty(packageName) && (apps = AppList.getInstalledApps()) != null) {
            match = null;
            // The loop does not stop at the first hit, so when duplicates exist the last matching
            // entry wins.
            for (AppInfo app : apps) {
                if (packageName.equals(app.packageName)) {
                    match = app;
                }
            }
        } else {
            match = null;
        }
        if (match == null) {
            TaskContext fallbackContext = taskContext;
            String label = appInfo.appName;
            if (fallbackContext == null) {
                throw null;
            }
            if (!AntivirusUtils.isEmpty(label)) {
                List<AppInfo> allApps = AppList.getInstalledApps();
                if (allApps != null) {
                    for (AppInfo app : allApps) {
                        label.equals(app.appName);
                    }
                }
            }
        }
        // The scan always uses appInfo.appName, not the name of any matched entry.
        ScanManager.Holder.INSTANCE.startScan(appInfo.appName);
        return null;
    }
}
