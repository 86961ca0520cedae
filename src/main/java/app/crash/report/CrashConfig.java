package app.crash.report;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.config3.AbstractResourceConfig;
import app.crash.format.FileUtils;
import crash.report.CacheFileManager;

/**
 * The crash reporter's settings for this app, read from the application that
 * {@link CrashFacade#init} hands on, with the plug-ins that are added to it.
 */
public abstract class CrashConfig extends AbstractResourceConfig {

    public Application application;
    public final List<CrashHandler> handlers = new ArrayList<>();
    public final String sessionId = UUID.randomUUID().toString();

    public void add(CrashHandler handler) {
        handlers.add(handler);
    }

    public String getProcessName() {
        return null;
    }

    @Override
    public List<CrashHandler> getHandlers() {
        return handlers;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public boolean isCrashReportingEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDialogEnabled() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public String getAppKey() {
        return application.getPackageName();
    }

    @Override
    public String getAppPackageName() {
        return application.getPackageName();
    }

    @Override
    public String getVersionName() {
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int getVersionCode() {
        return FileUtils.versionCode(application);
    }

    @Override
    public String getBuildId() {
        return getVersionName();
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getLogPath() {
        return CacheFileManager.getFilesDirOrCreate(application, false).getAbsolutePath();
    }
}
