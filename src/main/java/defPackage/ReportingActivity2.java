package defPackage;

import android.os.Bundle;

import app.common.core.startup.ui.EventLogger;
import core.base.ui.common.activity.ReportActivity;

/**
 * The finish and ad pages' base: it reports the page when it opens and when it is left. The
 * pages' referrer is getReferrerName, as Activity.getReferrer already returns the calling app's Uri.
 */
public abstract class ReportingActivity2 extends ReportActivity {

    public boolean shouldReportOnCreate() {
        return false;
    }

    public String getScreenName() {
        return getPageName();
    }

    public String getReferrerName() {
        return null;
    }

    public String getPageId() {
        return getDefaultPageId();
    }

    public String getSourceId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (shouldReportOnCreate()) {
            EventLogger.logEvent(getScreenName(), getSourceId(), getReferrerName());
        }
    }

    public void setStatusBar(int color) {
        setStatusBarColor(color);
    }

    public void reportPageEvent(String event, String screenName) {
        EventLogger.logEvent(event, screenName, getReferrerName());
    }
}
