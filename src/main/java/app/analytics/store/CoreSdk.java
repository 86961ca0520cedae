package app.analytics.store;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.context.analytics.AnalyticsCore;
import app.context.connectivity.ConnectivityState;

/**
 * The platform's own state: what the start hands to {@code AppInfo.init} (version code, app id,
 * debug flag, flavor, title and icon resources) and the facts read from the package.
 */
public final class CoreSdk extends AnalyticsCore {

    public static final CoreSdk sdk = new CoreSdk();

    public Application application;
    public Context context;
    public int versionCode;
    public String appId;
    public boolean debug;
    public String flavor;
    public int titleRes;
    public int iconRes;
    public long startTime;
    public long startUptime;
    public String sessionId;
    public boolean initialized;

    public static CoreSdk getInstance() {
        return sdk;
    }

    public synchronized void init(Application application, int versionCode, String appId, boolean debug,
                                  String flavor, int titleRes, int iconRes) {
        this.application = application;
        this.context = application;
        this.versionCode = versionCode;
        this.appId = appId;
        this.debug = debug;
        this.flavor = flavor;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.startTime = System.currentTimeMillis();
        this.startUptime = SystemClock.elapsedRealtime();
        this.sessionId = UUID.randomUUID().toString();
        this.initialized = true;
    }

    public synchronized void attachContext(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        if (this.context instanceof Application) {
            this.application = (Application) this.context;
        }
    }

    public PackageInfo packageInfo(int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getVersionCode() {
        if (versionCode <= 0 && context != null) {
            PackageInfo info = packageInfo(0);
            return info == null ? 0 : info.versionCode;
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        PackageInfo info = context == null ? null : packageInfo(0);
        return info == null ? null : info.versionName;
    }

    @Override
    public boolean isDebuggable() {
        return debug;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppName() {
        return titleRes == 0 || context == null ? null : context.getString(titleRes);
    }

    @Override
    public String getAppLabel() {
        return context == null ? null : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    @Override
    public long getUptime() {
        return SystemClock.elapsedRealtime() - startUptime;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public long getTimestamp() {
        return System.currentTimeMillis();
    }

    /** The store that installed the app. */
    @Override
    public String getChannelId() {
        return context == null ? null : context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }

    @Override
    public String getFlavor() {
        return flavor;
    }

    @Override
    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getSerial() {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The permissions that the app asks for. */
    @Override
    public List<String> getSegments() {
        PackageInfo info = context == null ? null : packageInfo(PackageManager.GET_PERMISSIONS);
        if (info == null || info.requestedPermissions == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(info.requestedPermissions));
    }

    @Override
    public boolean isAdvancedMode() {
        return debug;
    }

    @Override
    public boolean isOfflineMode() {
        return !ConnectivityState.isConnected();
    }

    @Override
    public boolean isReady() {
        return initialized && context != null;
    }

    @Override
    public long getFreeSpace() {
        return context == null ? 0L : context.getFilesDir().getUsableSpace();
    }

    @Override
    public int getPid() {
        return Process.myPid();
    }
}
