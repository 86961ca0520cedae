/*
 * Base for download backends. Subclasses supply enqueueing, status queries and cancellation, while
 * this class fans events out to registered DownloadReporter listeners. Registration and removal
 * are synchronized, and each notify method iterates over a copy taken under the lock, so callbacks
 * run without holding it and may add or remove reporters. On success it also maps the download id
 * back to a stored file name and sends a file-specific broadcast inside the app. It also picks a
 * download directory by Android version and permission, and prunes old files from that directory.
 */
package app.download;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import promo.core.receiver.PackageReceiver;
import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.context.common.support.PermissionHelper;
import app.crash.format.FileUtils;
import app.prefs.remote.PrefsHelper;

public abstract class DownloadBase {
    /**
     * Changed only under this object's lock by addReporter and removeReporter; the notify methods
     * iterate a snapshot instead of this list.
     */
    public List<DownloadReporter> reporters;

    public DownloadBase() {
        reporters = new ArrayList<>();

    }

    /**
     * Interprets a backend-specific status code, such as one returned by queryDownloadStatus.
     */
    public abstract boolean isDownloading(int status);

    public abstract File queryDownloadLocalFile(Context context, long downloadId);

    /**
     * The status* methods expose the backend's code for each state, so callers can compare
     * queryDownloadStatus results without knowing the backend.
     */
    public abstract int statusFinish();

    public abstract int statusFailed();

    public abstract boolean isDownloaded(Context context, long downloadId);

    public abstract int statusStart();

    public abstract int statusPause();

    public abstract void cancel(Context context, long downloadId);

    /**
     * Rejects null. The same reporter can be added twice and then receives each event twice, and
     * removeReporter takes out only one of the copies.
     */
    public synchronized boolean addReporter(DownloadReporter reporter) {
        if (reporter == null) {
            return false;
        }
        return reporters.add(reporter);
    }

    private synchronized Collection<DownloadReporter> snapshotReporters() {
        // 返回副本供迭代使用

        return new ArrayList<>(reporters);
    }

    public final void notifyDownloadCreate(long downloadId) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadCreate(downloadId);
        }
    }

    public final void notifyDownloadStart(long downloadId) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadStart(downloadId);
        }
    }

    public final void notifyDownloadSuccess(long downloadId, String filePath) {
        //app内下载成功通知
        Context context = PackageReceiver.getInstance().getContext();
        String fileName = getDownloadTaskFileName(context, downloadId);

        // When no stored entry carries this id, no broadcast is sent, but the reporters below are
        // still told.
        if (!TextUtils.isEmpty(fileName)) {
            // The action embeds the file name, so a receiver must build its filter with
            // ACTION_DOWNLOAD_SUCCESS for the same name; setPackage keeps delivery inside this
            // app.
            Intent broadcastIntent = new Intent(ACTION_DOWNLOAD_SUCCESS(fileName));
            broadcastIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fileName);
            broadcastIntent.setPackage(context.getPackageName());
            context.sendBroadcast(broadcastIntent);
        }

        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadSuccess(downloadId, filePath);
        }
    }

    public final void notifyProgressChanged(long downloadId, long pos, long total) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onProgressChanged(downloadId, pos, total);
        }
    }

    public final void notifyDownloadPaused(long downloadId) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadPaused(downloadId);
        }
    }

    public final void notifyDownloadFailed(long downloadId, String reason) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadFailed(downloadId, reason);
        }
    }

    public final void notifyDownloadOnWait(long downloadId, int statusCode) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onDownloadOnWait(downloadId, statusCode);
        }
    }

    public final void notifyStartDownloadPrepared(long downloadId, String filePath) {
        for (DownloadReporter reporter : snapshotReporters()) {
            reporter.onStartDownloadPrepared(downloadId, filePath);
        }
    }

    public synchronized boolean removeReporter(DownloadReporter reporter) {
        return reporters.remove(reporter);

    }

    /**
     * Returns the id that the query, cancel and notify methods take.
     */
    public abstract long enqueue(Context context, String url, String fileName, String dirPath, String title, boolean showNotification, boolean allowMetered);

    public abstract long enqueue(Context context, String url, String fileName, String dirPath, boolean showNotification, boolean allowMetered);

    public abstract int queryDownloadStatus(Context context, long downloadId);

    public abstract boolean isDownloading(Context context, long downloadId);

    /**
     * Senders and receivers must both build the action string with this method; it is the file
     * name followed by a decoded suffix.
     */
    public static final String ACTION_DOWNLOAD_SUCCESS(String fileName) {
        return fileName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Reads a stored list of task names, then reads a long from each name's
     * ByteUnit.buildPrefsName store, and returns the first name whose value equals taskId. Returns
     * null if the list is null or nothing matches. Because -1 is the fallback, an entry without a
     * stored value can match only a taskId of -1.
     */
    private synchronized String getDownloadTaskFileName(Context ctx, long taskId) {
        List<String> taskIds = PrefsHelper.getStringList(ctx, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String fileName = null;
        if (taskIds != null) {
            for (String task : taskIds) {
                long value = PrefsHelper.getLong(ctx, ByteUnit.buildPrefsName(task), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
                if (value == taskId) {
                    fileName = task;
                    break;
                }
            }
        }
        return fileName;
    }

    /**
     * Deletes entries older than 15 days whose lowercased extension differs from one decoded
     * extension; a name without a dot counts as having a different extension. For example, such a
     * file modified 16 days ago is removed, and one modified 10 days ago is kept. Deletion errors
     * are ignored. Returns true once the directory has been scanned, and false if it is missing or
     * cannot be listed.
     */
    public boolean clearUnUsedFiles(Context context) {
        boolean flag = false;
        File neptuneRootDir = new File(getNeptuneDownloadDir(context));
        if (neptuneRootDir.isDirectory() && neptuneRootDir.exists()) {
            File[] files = neptuneRootDir.listFiles();
            if (files == null)
                return false;
            for (File cacheFile : files) {
                if (cacheFile == null)
                    continue;
                // 46 is the char code of '.', so this finds the last dot, and the substring below
                // keeps the dot.
                int dotIndex = cacheFile.getName().lastIndexOf(46);
                if (!(dotIndex > -1 && cacheFile.getName().substring(dotIndex).toLowerCase().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) &&
                        System.currentTimeMillis() - cacheFile.lastModified() > TimeUnit.DAYS.toMillis(15L))
                    try {
                        FileUtils.deleteDirectory(cacheFile);
                    } catch (IOException e) {
                    }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * On API 30 and above, uses the app-specific external Downloads folder. Older versions use a
     * package-named folder under the public Downloads directory if the permission check passes,
     * and otherwise a subfolder of the internal cache directory.
     */
    public String getNeptuneDownloadDir(Context context) {
        File root = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            root = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else if (PermissionHelper.checkPermission(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            root = new File(download, context.getPackageName());
        } else {
            root = new File(context.getCacheDir(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return root.getAbsolutePath();
    }
}
