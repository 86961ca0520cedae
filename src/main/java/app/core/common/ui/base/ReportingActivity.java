/*
 * Reports a page view when the activity is created and forwards its tracking context to the
 * screens it starts. Page id, source and screen name are each looked up in the launching intent
 * first, with fields or subclass hooks as fallbacks. onCreate seeds pageId from getDefaultPageId
 * before BaseActivity runs, then reports unless shouldSkipReport returns true.
 * startActivityForResult puts the resolved source, page id and screen name into the outgoing
 * intent, so the next activity's lookups find them.
 */
package app.core.common.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.core.common.ui.PageTracker;
import app.ui.splash.progress.StringDecryptor;

public abstract class ReportingActivity extends BaseActivity {

    public String screenName = null;

    public String pageId = null;

    /**
     * Prefers the field; when it is empty, falls back to an intent extra, which may be null.
     */
    public String getScreenName() {
        if (TextUtils.isEmpty(this.screenName)) {
            String intentScreenName = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return intentScreenName;
        }
        return this.screenName;
    }

    /**
     * Gathers values through the getters, so subclass overrides and intent extras both shape the
     * report; the activity name is the simple class name.
     */
    public void reportView() {
        String activityPageId = getPageId();
        String activityFromSource = getFromSource();
        String activityReportCategory = getReportCategory();
        String activitySourceScreenName = getScreenName();
        PageTracker.reportPageView(getActivityName(), activityPageId, activityFromSource, activityReportCategory, activitySourceScreenName, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only an empty pageId is replaced, so a value a subclass set earlier is kept.
        if (TextUtils.isEmpty(this.pageId)) {
            this.pageId = getDefaultPageId();
        }
        super.onCreate(savedInstanceState);
        if (!shouldSkipReport()) {
            reportView();
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent becomes an empty one that carries only these tracking extras.
        if (intent == null) {
            intent = new Intent();
        }
        String fromSource = getFromSource();
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fromSource);
        String pageId = getPageId();
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageId);
        String screenName = getScreenName();
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), screenName);
        super.startActivityForResult(intent, requestCode);
    }

    public String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * Tries one extra and, if it is null or empty, a second, so either key supplies the source;
     * the result may still be null.
     */
    public String getFromSource() {
        String fromSource = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(fromSource)) {
            return getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return fromSource;
    }

    /**
     * A non-empty intent extra overwrites the field; if the field is still empty a second extra is
     * tried; failing both, getDefaultPageId is returned. A value found stays in pageId for later
     * calls.
     */
    public String getPageId() {
        String intentPageId = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(intentPageId)) {
            this.pageId = intentPageId;
        }
        if (TextUtils.isEmpty(this.pageId) && TextUtils.isEmpty(this.pageId)) {
            this.pageId = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        if (TextUtils.isEmpty(this.pageId)) {
            return getDefaultPageId();
        }
        return this.pageId;
    }

    /**
     * Subclass hook; null here means no default page id.
     */
    public String getDefaultPageId() {
        return null;
    }

    /**
     * Subclass hook for the report category; null by default.
     */
    public String getReportCategory() {
        return null;
    }

    /**
     * Subclasses return true to stop the page view report in onCreate.
     */
    public boolean shouldSkipReport() {
        return false;
    }
}
