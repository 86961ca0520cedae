package app.config3;

import android.app.Application;

import java.util.List;

import app.crash.report.CrashHandler;
import sdk.crash.reporting.handlers.CrashReportCollector;
import crash.filter.CrashFilter;

/**
 * Configuration used to set up crash handling.
 *
 * @see CrashHandler
 */
public interface AppConfig extends CrashReportCollector.InfoProvider {

    /**
     * @return whether the reporting handler should be installed
     */
    boolean isCrashReportingEnabled();

    String getAppKey();

    CrashFilter getCrashPolicy();

    boolean isEnabled();

    List<CrashHandler> getHandlers();

    boolean isDebug();

    String getAppPackageName();

    String getProcessName();

    String getLogPath();

    boolean isDialogEnabled();

    String getVersionName();

    String getBuildId();

    int getVersionCode();

    @Override
    String getSessionId();

    Application getApplication();


}
