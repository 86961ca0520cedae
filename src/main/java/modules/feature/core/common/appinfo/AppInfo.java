package modules.feature.core.common.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.info.module.api.AppInfoProvider;

/** The app's own facts, read from its package: App's ServiceRegistrant registers it as the AppInfoProvider. */
public final class AppInfo implements AppInfoProvider {
    public static final AppInfo INSTANCE = new AppInfo();

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    @Override
    public int getTitleRes(Context context) {
        return context.getApplicationInfo().labelRes;
    }

    @Override
    public String getBuildId(Context context) {
        return String.valueOf(getVersionCode(context));
    }

    @Override
    public int getIconRes(Context context) {
        return context.getApplicationInfo().icon;
    }

    @Override
    public String getAppVersion(Context context) {
        return packageInfo(context).versionName;
    }

    @Override
    public String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getAppLabel(Context context) {
        return getAppName(context);
    }

    /** The install channel, from the manifest's meta-data "CHANNEL"; empty when the build names none. */
    @Override
    public String getChannelCode(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String channel = info.metaData != null ? info.metaData.getString("CHANNEL") : null;
            return channel != null ? channel : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public String getAppId(Context context) {
        return context.getPackageName();
    }

    /** The part of the installed package name after the app's own package (its id suffix); empty when none. */
    @Override
    public String getPackageSuffix(Context context) {
        String base = getPackageName();
        String installed = context.getPackageName();
        return installed.startsWith(base + ".") ? installed.substring(base.length() + 1) : "";
    }

    @Override
    public String getBrand(Context context) {
        return Build.BRAND;
    }

    @Override
    public String getPackageName() {
        return com.velvoro.zbqlbhorcts.R.class.getPackage().getName();
    }
}
