package app.repository;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.core.common.util.AppContext;
import app.model.AppInfo;

/** The installed apps, with their names and APK paths. */
public class AppList {
    public static List<AppInfo> getInstalledApps() {
        Context context = AppContext.INSTANCE.getContext();
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo installed : pm.getInstalledApplications(0)) {
            AppInfo info = new AppInfo();
            info.type = 1;
            info.packageName = installed.packageName;
            info.appName = String.valueOf(installed.loadLabel(pm));
            info.path = installed.sourceDir;
            apps.add(info);
        }
        return apps;
    }
}
