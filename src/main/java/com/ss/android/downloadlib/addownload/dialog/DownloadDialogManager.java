/*
 * Decides whether to show a one-time dialog that offers to install an already downloaded app
 * package, and keeps the list of download records it picks from. showIfNeeded is the entry point:
 * it checks a setting and the shown flag, gets the newest finished, uninstalled download from
 * findLastSuccessfulDownload, and tryShowForLatestRecord weighs it against the saved records. The
 * chosen record goes to showDialog, which empties both the in-memory and the stored records,
 * builds the dialog and sets shown. currentPackage holds the package of the dialog last built and
 * is emptied when the user declines or cancels. saveRecord adds or replaces records and writes the
 * whole list back to recordStore each time.
 */
package com.ss.android.downloadlib.addownload.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.ss.android.download.api.model.dialog.DialogClickListener;
import com.ss.android.download.api.model.dialog.DialogBuilder;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadRecord;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.AdLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadDialogManager {

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    public static DownloadDialogManager instance;
    /**
     * Backing store: read once in the constructor, rewritten by every saveRecord and cleared by
     * showDialog.
     */
    public DownloadRecordStore recordStore;

    /**
     * Records in insertion order, so the newest appended entry is last; tryShowForLatestRecord
     * walks it from the end. CopyOnWriteArrayList lets that walk run over a snapshot while other
     * calls change the list.
     */
    @NonNull
    public CopyOnWriteArrayList<DownloadRecord> records;
    /**
     * Package of the app whose dialog was last built; read by isCurrentPackage.
     */
    public String currentPackage;
    /**
     * Set only in showDialog and never reset here, so after one dialog showIfNeeded returns false
     * for the rest of this instance's life.
     */
    public boolean shown = false;

    public static final String LOG_TAG = "";

    public static DownloadDialogManager getInstance() {
        if (instance == null) {
            instance = new DownloadDialogManager();
        }
        return instance;
    }

    /**
     * Loads the stored records first, so later saveRecord calls extend the stored list instead of
     * overwriting it.
     */
    public DownloadDialogManager() {
        recordStore = new DownloadRecordStore();
        records = recordStore.loadRecords(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty argument always clears; otherwise only a matching name clears. Example:
     * currentPackage "a.b", call with "c.d" leaves "a.b" in place.
     */
    public void clearCurrentPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            currentPackage = "";
        } else {
            if (TextUtils.equals(currentPackage, packageName)) {
                currentPackage = "";
            }
        }
    }

    /**
     * Returns true only when a dialog was shown; isFinished is passed on to choose the dialog's
     * title and negative text.
     */
    private boolean tryShowForLatestRecord(Activity context, DownloadInfo downloadInfo,boolean isFinished, DialogCallback callback) {
        boolean success = false;
        try {
            if (downloadInfo == null && records.isEmpty()) {
                return false;
            }
            if (context == null || context.isFinishing()) {
                return false;
            }
            // With no saved records the scanned download is shown directly, wrapped in a record
            // whose second and third ids are 0.
            if (downloadInfo != null && records.isEmpty()) {
                DownloadRecord record = new DownloadRecord(downloadInfo.getId(), 0, 0,
                        downloadInfo.getPackageName(), downloadInfo.getTitle(), null, downloadInfo.getTargetFilePath());
                showDialog(context, record,isFinished, callback);
                return true;
            } else {
                // Stays 0 when downloadInfo is null, so any existing record file wins the
                // comparison below and the branch that reads downloadInfo is not reached.
                long lastSuccessfulTimestamp = 0;
                if (downloadInfo != null) {
                    File successfulFile = new File(downloadInfo.getTargetFilePath());
                    lastSuccessfulTimestamp = successfulFile.lastModified();
                }
                // Walk the saved records from newest to oldest; the first one whose app is not
                // installed and whose file still exists is compared with the given download.
                ListIterator<DownloadRecord> iterator = records.listIterator(records.size());
                while (iterator.hasPrevious()) {
                    DownloadRecord record = iterator.previous();
                    if (record != null && !CommonUtils.isPackageInstalled(AdGlobals.getContext(), record.appName)) {
                        if (CommonUtils.fileExists(record.extra)) {
                            File file = new File(record.extra);
                            long timestamp = file.lastModified();
                            // Example: record file modified at 2000 and download file at 1500
                            // shows the record; a record file at 1000 shows the download instead.
                            // Ties go to the saved record.
                            if (timestamp >= lastSuccessfulTimestamp) {
                                showDialog(context, record, isFinished,callback);
                            } else {
                                DownloadRecord dialogRecord = new DownloadRecord(downloadInfo.getId(), 0, 0, downloadInfo.getPackageName(), downloadInfo.getTitle(), null, downloadInfo.getTargetFilePath());
                                showDialog(context,dialogRecord,isFinished,callback);
                            }
                            success = true;
                            // Only the first qualifying record is weighed; if none qualifies,
                            // success stays false and nothing is shown, even when a download was
                            // found.
                            break;
                        }
                    }
                }
            }
            AdLogger.log(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + success, null);
            return success;
        } catch (Exception e) {
            // Any exception while choosing or showing ends with false.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false without scanning when a setting equals 1 or a dialog was already shown;
     * firstInstall becomes the isFinished flag of tryShowForLatestRecord.
     */
    @MainThread
    public boolean showIfNeeded(Activity context, boolean firstInstall, DialogCallback callback) {
        if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1 || shown) {
            return false;
        }
        DownloadInfo downloadInfo = findLastSuccessfulDownload(context);
        return tryShowForLatestRecord(context, downloadInfo, firstInstall, callback);
    }

    /**
     * shown and the dispatcher mark are set even when showConfirmDialog returns early because no
     * ad model was found, so a failed lookup still uses up the one dialog.
     */
    public void showDialog(Context context, DownloadRecord record, boolean firstInstall, DialogCallback callback) {
        records.clear();
        showConfirmDialog(context, record, callback, firstInstall);
        shown = true;
        DownloadDispatcher.getInstance(context).markDialogShown();
        recordStore.clearRecords(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AdLogger.log(LOG_TAG, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Returns null when a setting is 0 or absent, or when no successful downloads of the requested
     * mime type exist. Otherwise keeps downloads whose app is not installed, whose file exists,
     * whose file is not older than the dispatcher's minimum timestamp, and whose extra JSON has a
     * given field, then returns the one with the latest file time.
     */
    public DownloadInfo findLastSuccessfulDownload(Context context) {
        DownloadInfo lastSuccessfulDownload = null;
        try {
            long timestamp = DownloadDispatcher.getInstance(context).getMinTimestamp();
            if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 0) {
                return null;
            }
            List<DownloadInfo> downloadInfos = Downloader.getInstance(context).getSuccessedDownloadInfosWithMimeType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (downloadInfos == null || downloadInfos.isEmpty()) {
                return null;
            }
            long lastModifiedTimestamp = 0;
            for (DownloadInfo downloadInfo : downloadInfos) {
                if (downloadInfo == null) {
                    continue;
                }
                String pkgName = downloadInfo.getPackageName();
                if (CommonUtils.isPackageInstalled(context, pkgName)) {
                    continue;
                }
                if (!CommonUtils.fileExists(downloadInfo.getTargetFilePath())) {
                    continue;
                }
                File file = new File(downloadInfo.getTargetFilePath());
                long timestmap = file.lastModified();
                // Files modified before the dispatcher's minimum timestamp are ignored.
                if (timestmap < timestamp) {
                    continue;
                }
                String extra = downloadInfo.getExtra();
                if (downloadInfo.getExtra() != null) {
                    // A malformed extra only skips this download, not the whole scan.
                    try {
                        JSONObject jsonObject = new JSONObject(extra);
                        if (jsonObject.has(StringDecryptor.decrypt(new byte[]{103, 85, 67, 79, 96, 79, 79, 86, 126}, new byte[]{}))) {
                            // The strict comparison keeps the first of equal times. Example: times
                            // 500, 800, 800 pick the first 800 entry.
                            if (lastModifiedTimestamp == 0 || timestmap > lastModifiedTimestamp) {
                                lastModifiedTimestamp = timestmap;
                                lastSuccessfulDownload = downloadInfo;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastSuccessfulDownload;
    }

    /**
     * Replaces the first entry matched by the loop below, or appends a new record when nothing
     * matches; either way the full list is persisted.
     */
    public void saveRecord(long dataId, long adId, long modelId, String pkgName, String title, String url, String filePath) {
        boolean saved = false;
        int savedIndex = -1;
        for (int i = 0; i < records.size(); i++) {
            DownloadRecord record = records.get(i);
            if (record != null) {
                if (record.modelId == adId) {
                    saved = true;
                    savedIndex = i;
                    break;
                }
            }
        }
        if (saved) {
            // Replacement keeps the entry's position, so its place in the newest-last order does
            // not change; appended records land at the end and are checked first.
            records.set(savedIndex, new DownloadRecord(dataId, adId, modelId, pkgName, title, url, filePath));
            recordStore.saveRecords(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), records);
        } else {
            records.add(new DownloadRecord(dataId, adId, modelId, pkgName, title, url, filePath));
            recordStore.saveRecords(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), records);
        }
    }

    /**
     * Shows nothing and leaves currentPackage unchanged when no ad model is cached for the
     * record's modelId. The dialog cannot be cancelled by the user, its icon comes from the
     * package file at record.extra, and the message falls back to a fixed text when the record has
     * no url.
     */
    private void showConfirmDialog(Context context, DownloadRecord downloadRecord, DialogCallback callback, boolean firstInstall) {
        final AdDownloadRecord adRecord = DownloadCacheManager.getInstance().getAdModel(downloadRecord.modelId);
        if (adRecord == null) {
            DownloadLogger.getInstance().logError(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        AdGlobals.getDialogManager()
                .createDialog(new DialogBuilder(context)
                        .setTitle(firstInstall ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setMessage(
                                String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        TextUtils.isEmpty(downloadRecord.url) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                                                downloadRecord.url))
                        .setPositiveText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setNegativeText(firstInstall ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                                String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)))
                        .setCancelable(false)
                        .setIcon(CommonUtils.getApkIcon(context, downloadRecord.extra))
                        .setClickListener(new DialogClickListener() {
                            @Override
                            public void onPositiveClick(DialogInterface dialog) {
                                // Starts the install with adId narrowed to int and does not clear
                                // currentPackage.
                                AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adRecord);
                                DownloadInstallHelper.startInstall(context, (int) downloadRecord.adId, true);
                                dialog.dismiss();
                            }

                            @Override
                            public void onNegativeClick(DialogInterface dialog) {
                                AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adRecord);
                                if (callback != null) {
                                    callback.onConfirm();
                                }
                                clearCurrentPackage("");
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(DialogInterface dialog) {
                                clearCurrentPackage("");
                            }
                        })
                        .setType(1)
                        .build());
        // currentPackage is set only after the dialog is created and the event sent, so
        // isCurrentPackage matches only once a dialog exists.
        AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adRecord);
        this.currentPackage = downloadRecord.appName;
    }

    /**
     * After a clear currentPackage is "", so only an empty string matches; two nulls also match.
     */
    public boolean isCurrentPackage(String pkgName) {
        return TextUtils.equals(this.currentPackage, pkgName);
    }

    /**
     * Runs only when a setting equals 1 (default 0). Each adRecord launches the prompt at most
     * once, because its flag is set before the launch and checked first.
     */
    public void openDelegateActivity(AdDownloadRecord adRecord) {
        if (AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) != 1) {
            return;
        }
        if (!adRecord.isDialogShown() && adRecord.isEnableNewActivity()) {
            adRecord.setDialogShown(true);
            TTDelegateActivity.launchInstallPrompt(adRecord);
        }
    }

    /**
     * Called only from the dialog's negative button.
     */
    public interface DialogCallback {
        void onConfirm();
    }

}
