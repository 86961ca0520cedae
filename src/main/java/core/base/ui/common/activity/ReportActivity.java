package core.base.ui.common.activity;

import app.core.common.ui.base.BaseActivity;

/** A page that reports how long it was shown: timing starts with startTiming and ends on stop. */
public abstract class ReportActivity extends BaseActivity {
    public String getDefaultPageId() {
        return getClass().getSimpleName();
    }

    public String getPageName() {
        return getDefaultPageId();
    }

    public void reportStop(String event, String pageId) {
        stopTiming(event, pageId);
    }
}
