/*
 * Decides whether a download goes through the compliance delegate activity before it starts, and
 * fetches app details when none are cached. startDownloadTask reads a model id from the model's
 * log extra. If DownloadInfoManager already holds details for that model and download, it opens
 * the activity at once; otherwise it builds a query key from the model id and package name.
 * DownloadComplianceCallback then runs on TaskExecutor and hands the reply to parseDownloadInfo,
 * which saves a DownloadInfo2 and loads its icon. On success the activity opens; on failure
 * resumeDownload restarts the normal download check.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.DownloadActionHandler;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadInfo2;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.TaskExecutor;
import com.ss.android.downloadlib.monitor.DownloadLogger;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.SoftReference;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadCompliance {

    /**
     * A soft reference, so the held activity can still be collected; takeActivity clears the field
     * after reading it.
     */
    public SoftReference<Activity> activityRef;

    private DownloadCompliance() {
    }

    /**
     * The single shared instance is created eagerly when this holder class is loaded.
     */
    public static class SingletonHolder {
        public static DownloadCompliance instance = new DownloadCompliance();

        public static DownloadCompliance getInstance() {
            return instance;
        }
    }

    public static DownloadCompliance getInstance() {
        return SingletonHolder.getInstance();
    }

    // Lets the callback reach the private parser.
    public static boolean parseDownloadInfoFor(DownloadCompliance compliance, long modelId, long downloadId, String json) {
        return compliance.parseDownloadInfo(modelId, downloadId, json);
    }

    public void setActivity(Activity activity) {
        activityRef = new SoftReference<>(activity);
    }

    /**
     * Callers pass the getModelId() of a cached DownloadInfo2 or the value of
     * DownloadInfo2.generateId, not the bare download id.
     */
    public void openDelegateActivity(long downloadId) {
        TTDelegateActivity.launchCompliance(downloadId);
    }

    /**
     * Returns true only for an ad model whose deep link web url is non-empty and does not fully
     * match a pattern from settings. A non-ad model, a settings switch of 0 or an absent url all
     * return false.
     */
    public boolean isDeepLinkUrlBlocked(DownloadModel model) {
        if (!model.isAd()) return false;
        if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 0) return false;
        String url = model.getDeepLink() == null ? null : model.getDeepLink().getWebUrl();

        if (TextUtils.isEmpty(url)) return false;
        // The pattern string comes from settings with a built-in default and is compiled on every
        // call; matches() requires the whole url to match, not just a part of it.
        Pattern pattern = Pattern.compile(AdGlobals.getSettings().optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        return !pattern.matcher(url).matches();
    }

    /**
     * The field is cleared after it is read, so the activity is handed over only once.
     */
    public Activity takeActivity() {
        Activity activity = activityRef.get();
        activityRef = null;
        return activity;
    }


    /**
     * Returns false only when neither a model id nor a package name is available to build a query
     * key; otherwise returns true, either after opening the cached details or after queuing the
     * async query.
     */
    public boolean startDownloadTask(@NonNull final DownloadTaskParams bundle) {
        // Stays 0 when the log extra is empty, not valid JSON, or lacks the id. A non-positive
        // result is reported with status 3, and an empty log extra is reported with status 9 and a
        // warning.
        long modelId = 0;
        if (!TextUtils.isEmpty(bundle.model.getLogExtra())) {
            try {
                JSONObject logExtra = new JSONObject(bundle.model.getLogExtra());
                modelId = CommonUtils.optLongFromJson(logExtra, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (modelId <= 0) {
                ComplianceEvent.sendStatusEventForRecord(3, bundle);
            }
        } else {
            ComplianceEvent.sendStatusEventForRecord(9, bundle);
            DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        final long downloadId = bundle.id;

        DownloadInfo2 downloadInfo2 = DownloadInfoManager.getInstance().getDownloadInfo(modelId, downloadId);
        if (downloadInfo2 != null) {
            // Cached path: the icon load and the activity launch happen immediately, with no
            // network query.
            AppIconCache.getInstance().loadIcon(downloadInfo2.getModelId(), downloadId, downloadInfo2.iconUrl);
            openDelegateActivity(downloadInfo2.getModelId());
            ComplianceEvent.sendEventForRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle);
            return true;
        }

        // Each key part starts with a prefix from StringDecryptor: a model-id part when modelId >
        // 0, and a package part when a package name exists. A separator joins them only when both
        // are present. Example: modelId 42 with a package name gives prefix+42, then the
        // separator, then prefix+package.
        StringBuilder key = new StringBuilder();
        if (modelId > 0) {
            key.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            key.append(modelId);
        }
        if (!TextUtils.isEmpty(bundle.model.getPackageName())) {
            if (key.length() > 0) {
                key.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            key.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            key.append(bundle.model.getPackageName());
        }
        // With nothing to query by, the case is reported with status 6.
        if (key.length() <= 0) {
            ComplianceEvent.sendStatusEventForRecord(6, bundle);
            return false;
        }
        // modelId is reassigned inside the try block, so a final copy is needed for the anonymous
        // task below.
        final long finalModelId = modelId;

        // The callback receives the prefixed key as its input string. Its Boolean result feeds the
        // then-task, which opens the activity under the generated id on success or falls back to
        // resumeDownload on failure.
        TaskExecutor.execute(new DownloadComplianceCallback(this, modelId, downloadId),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key.toString())
                .then(new TaskExecutor.Task<Boolean, Object>() {
                    @Override
                    public Object run(Boolean success) {
                        if (success) {
                            openDelegateActivity(DownloadInfo2.generateId(finalModelId, downloadId));
                            ComplianceEvent.sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadId);
                        } else {
                            resumeDownload(downloadId);
                        }
                        return null;
                    }
                }).start();

        // Here true means the query was queued, not that it succeeded.
        return true;
    }

    /**
     * Builds and saves a DownloadInfo2 from the reply. Returns false with status 7 when the data
     * object is missing or empty, or when any parse step throws.
     */
    private boolean parseDownloadInfo(long modelId, long downloadId, String s) {
        try {
            JSONObject root = new JSONObject(s);
            JSONObject dataObj = root.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (dataObj == null || dataObj.length() == 0) {
                ComplianceEvent.sendStatusEventById(7, downloadId);
                return false;
            }
            DownloadInfo2 downloadInfo2 = new DownloadInfo2();
            downloadInfo2.modelId = modelId;
            downloadInfo2.downloadId = downloadId;
            // optString yields an empty string for an absent field, so missing fields do not fail
            // the parse.
            downloadInfo2.iconUrl = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            downloadInfo2.appName = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            downloadInfo2.developerName = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            downloadInfo2.privacyUrl = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            downloadInfo2.permissionUrl = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            downloadInfo2.versionName = dataObj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            JSONArray permissions = dataObj.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (permissions != null) {
                for (int i = 0; i < permissions.length(); i++) {
                    // A permissions entry that is not a JSON object makes this cast throw, which
                    // the catch below turns into status 7.
                    JSONObject item = (JSONObject) permissions.get(i);
                    // Each permission becomes a pair of two strings, each read from the entry
                    // under its own key.
                    downloadInfo2.permissions.add(Pair.create(
                            item.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})),
                            item.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    ));
                }
            }
            DownloadInfoManager.getInstance().saveDownloadInfo(downloadInfo2);
            AppIconCache.getInstance().loadIcon(downloadInfo2.getModelId(), downloadId, downloadInfo2.iconUrl);
        } catch (Exception e) {
            DownloadLogger.getInstance().monitorException(e, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ComplianceEvent.sendStatusEventById(7, downloadId);
            return false;
        }
        return true;
    }


    /**
     * Rebuilds the bundle from the id and looks up the action handler by the model's download url.
     * startDownloadCheck(true, true) restarts the check, and a missing handler is reported with
     * status 11 and an error log.
     */
    public void resumeDownload(long downloadId) {
        DownloadTaskParams bundle = DownloadCacheManager.getInstance().createBundle(downloadId);
        DownloadActionHandler actionHandler = DownloadDispatcher.getInstance()
                .getActionHandler(bundle.model.getDownloadUrl());
        if (actionHandler != null) {
            actionHandler.startDownloadCheck(true, true);
        } else {
            ComplianceEvent.sendStatusEventById(11, downloadId);
            DownloadLogger.getInstance().logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }


}
