/*
 * Decides whether a package's APK should be downloaded, starts and cancels downloads through the
 * Downloader held by the PackageReceiver config, and checks finished files against a stored
 * digest. Per-URL state is kept in preferences through PrefsHelper, under a name built by
 * ByteUnit.buildPrefsName(url): download id, flag bits, original URL, expected digest, a verified
 * flag and a retry count. Two shared string lists hold URLs; addPending and recordPackage add to
 * both, and removePending drops a URL from one of them once its file verifies. The usual path is
 * reportPackage or retryPending, then checkDownloadable, then enqueueDownload, which registers a
 * listener that sends a result pingback when that download ends.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nox.R;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import promo.core.receiver.PackageReceiver;
import app.device.support.FileDigest;
import app.device.support.HexUtils;
import common.base.utils.io.PackageUtils;
import app.device.support.PackageChecker;
import app.crash.format.FileUtils;
import app.context.common.net.NetworkUtils;
import app.prefs.remote.PrefsHelper;
import runtime.pingback.DownloadPingbacks;
import runtime.pingback.PingbackSender;
import runtime.thread.UiThreadExecutor;

@SuppressLint("LongLogTag")
public class ApkDownloader {

  /**
   * Set lazily by getInstance; the Context of the first caller is the one every later caller
   * shares.
   */
  public static ApkDownloader sInstance;
  public final Context context;

  public ApkDownloader(Context context) {
    this.context = context;
  }

  /**
   * Double-checked creation: the unlocked test skips the lock once an instance exists, and the
   * second test inside the lock stops two racing threads from each building one.
   */
  public static ApkDownloader getInstance(Context context) {
    if (sInstance == null) {
      synchronized (ApkDownloader.class) {
        if (sInstance == null) {
          sInstance = new ApkDownloader(context);
        }
      }
    }
    return sInstance;
  }

  /**
   * Passes true as the last flag, so the Wi-Fi-only rule in checkDownloadable applies to calls
   * made through here.
   */
  public boolean shouldDownload(String url, int progress, boolean force) {
    return checkDownloadable(url, progress, force, true);
  }

  /**
   * Bit 64 in progress suppresses the URL entirely, and bit 1 must be set before anything happens.
   * A SecurityException thrown while enqueueing is swallowed, so the caller gets no signal that
   * the download did not start.
   */
  public synchronized void reportPackage(String url, int taskId, int progress, String event) {
    if (hasFlagSixtyFour(progress)) {
      return;
    }
    if (hasFlagOne(progress)) {
      boolean canEnqueue = checkDownloadable(url, taskId, false, false);
      if (canEnqueue) {
        try {
          enqueueDownload(url, event);
        } catch (SecurityException ignored) {
        }
      }
    }
  }

  /**
   * Merges the URLs of the given tasks into a first stored list, skipping duplicates, and then
   * merges that whole list into a second stored list. A URL already in either list is not added
   * again, so repeated calls leave each list unchanged.
   */
  public synchronized void addPending(List<DownloadInfo2> pendingTasks) {
    if (pendingTasks == null || pendingTasks.isEmpty()) {
      return;
    }

    List<String> storeTasks =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    // A missing list is treated as empty rather than failing.
    if (storeTasks == null) {
      storeTasks = new ArrayList<>();
    }
    for (DownloadInfo2 packageInfo : pendingTasks) {
      if (!storeTasks.contains(packageInfo.url)) {
        storeTasks.add(packageInfo.url);
      }
    }
    PrefsHelper.putStringList(
        context,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        storeTasks);
    List<String> targets =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
    List<String> newTargets;
    if (targets == null) {
      newTargets = new ArrayList<>();
    } else {
      // Copies the stored list so that new entries go into a fresh list before it is written back.
      newTargets = new ArrayList<>(targets);
    }
    for (String storeTask : storeTasks) {
      if (!newTargets.contains(storeTask)) {
        newTargets.add(storeTask);
      }
    }
    PrefsHelper.putStringList(
        context,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        newTargets);
  }

  /**
   * Adds one URL to the same two stored lists that addPending fills; an empty or null URL is
   * ignored.
   */
  public synchronized void recordPackage(String url) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    List<String> storeTasks =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
    if (storeTasks == null) {
      storeTasks = new ArrayList<>();
    }
    if (!storeTasks.contains(url)) {
      storeTasks.add(url);
    }
    PrefsHelper.putStringList(
        context,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}), storeTasks);
    List<String> allTasks =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}));
    List<String> newAllTasks;
    if (allTasks == null) {
      newAllTasks = new ArrayList<>();
    } else {
      newAllTasks = new ArrayList<>(allTasks);
    }
    if (!newAllTasks.contains(url)) {
      newAllTasks.add(url);
    }
    PrefsHelper.putStringList(
        context,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}),
        newAllTasks);
  }

  /**
   * Returns true only when a download may start or restart. Each check returns false as soon as it
   * fails: the cache index, the version rules, the downloader, the network, and Wi-Fi when
   * required. A URL with no stored download id then passes. For an existing download, a running
   * one blocks; a file that verifies blocks; a failed one passes if forced or while the retry
   * count is under 3; a finished but unverified one passes. Calling this can delete a bad file,
   * through verifyFile.
   */
  public boolean checkDownloadable(
      String url,
      int taskId,
      boolean force,
      boolean fromReportPackage) {
    // 缓存
    DownloadInfo2 downloadInfo = ByteUnit.loadDownloadInfo(context, url);
    CacheIndex.Entry indexEntry = CacheIndex.newEntryFromConfig(downloadInfo);
    boolean cache = CacheIndex.getInstance(context).isCached(indexEntry);
    if (!cache) {
      return false;
    }

    // Here the URL is this app's own package name, so taskId acts as a version code. With version
    // 120 installed, taskId 120 returns false and 121 goes on.
    if (context.getPackageName().equals(url)) {
      if (taskId <= PackageUtils.getVersionCodeOf(context, url)) {
        return false;
      }
      File downloadFile = getDownloadedFile(url);
      if (downloadFile != null && downloadFile.exists()) {
        PackageManager manager = context.getPackageManager();
        PackageInfo packageInfo = manager.getPackageArchiveInfo(downloadFile.getAbsolutePath(), 64);
        // An unreadable archive gives -1, so any non-negative taskId passes this comparison.
        int packageVerifyVersion = packageInfo != null ? packageInfo.versionCode : -1;
        if (taskId <= packageVerifyVersion) {
          return false;
        }
      }
    }

    // 已安装
    if (!context.getPackageName().equals(url)
        && PackageChecker.isPackageInstalled(context, url)) {
      if (taskId <= PackageUtils.getVersionCodeOf(context, url)) {
        return false;
      }
    }

    // 下载器
    Downloader downloader = PackageReceiver.getInstance().getConfig().getDownloader();
    if (downloader == null) {
      return false;
    }

    if (!NetworkUtils.hasActiveNetwork(context)) {
      return false;
    }

    // The Wi-Fi-only rule uses bit 2 of the stored progress and applies only when the last
    // argument is true, which is the shouldDownload path.
    if (fromReportPackage && hasFlagTwo(downloadInfo.progress)
        && !NetworkUtils.isWifiConnected(context)) {
      return false;
    }

    String prefName = ByteUnit.buildPrefsName(url);
    long downloadId =
        PrefsHelper.getLong(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), -1L);
    // A negative id, the default when none is stored, means no download was ever queued for this
    // URL.
    if (downloadId < 0) {
      return true;
    }

    int status = downloader.queryDownloadStatus(context, downloadId);
    if (downloader.isDownloading(status)) {
      return false;
    }

    File downloadTarget = getDownloadedFile(url);
    // Passing false lets the stored verified flag short-circuit the digest check. A mismatching
    // file is still deleted as a side effect.
    boolean verified = verifyFile(url, downloadTarget, false);
    if (verified) {
      return false;
    }
    if (status == downloader.statusFailed()) {
      // Example: with a stored count of 2 this returns true; at 3 it returns false unless force is
      // set.
      return force || PrefsHelper.getInt(context,
          ByteUnit.buildPrefsName(url),
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}), 0) < 3;
    }
    if (status == downloader.statusFinish()) {
      return true;
    }

    // Any other status, such as one the downloader reports as paused, blocks a new download.
    return false;
  }

  /**
   * Does nothing when the config, the downloader or a stored id is missing. A failed download is
   * left as it is and not cancelled.
   */
  public void cancelDownload(Context context, String url) {
    PackageReceiver instance = PackageReceiver.getInstance();
    if (instance.getConfig() == null) {
      return;
    }
    Downloader downloader = instance.getConfig().getDownloader();
    if (downloader == null) {
      return;
    }
    String prefName = ByteUnit.buildPrefsName(url);
    long downloadId =
        PrefsHelper.getLong(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), -1L);
    if (downloadId < 0) {
      return;
    }
    int status = downloader.queryDownloadStatus(context, downloadId);
    if (status == downloader.statusFailed()) {
      return;
    }
    // 取消下载
    downloader.cancel(context, downloadId);
  }

  /**
   * The intent is limited to this app's own package by setPackage, so only receivers inside the
   * app get it. An empty URL sends nothing.
   */
  public void sendStatusBroadcast(String url, String status) {
    if (!TextUtils.isEmpty(url)) {
      Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      intent.putExtra(
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}), url);
      intent.putExtra(
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}),
          status);
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
    }
  }

  /**
   * Builds the local file name as the URL, a separator, the stored digest and the extension taken
   * from the original download URL. It returns null if the digest or the original URL is missing.
   */
  @Nullable
  public final String getFileName(String url) {
    String prefName = ByteUnit.buildPrefsName(url);
    String md5 =
        PrefsHelper.getString(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), null);
    if (TextUtils.isEmpty(md5)) {
      return null;
    }

    String originUrl = PrefsHelper.getString(context, prefName,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}), null);
    if (TextUtils.isEmpty(originUrl)) {
      return null;
    }
    int extPos = originUrl.lastIndexOf(
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}));
    // The result is -1 when the marker is absent and 0 when the marker is the first character;
    // both give no extension and null.
    if (extPos <= 0) {
      return null;
    }
    // The extension includes the marker itself. If the marker sits at index 20, everything from
    // index 20 onward is kept.
    String ext = originUrl.substring(extPos);
    return url + StringDecryptor.decrypt(
        new byte[]{},
        new byte[]{}) + md5 + ext;
  }

  /**
   * A null target fails. A path that is not a regular file, such as a directory, is deleted and
   * fails. A stored verified flag skips hashing unless removeInvalid is true. With no expected
   * digest under either key the file is accepted, but it stays in the pending list. Otherwise the
   * file's digest, as hex, must equal the stored string exactly, case included. A match stores the
   * verified flag and clears the URL from pending; a mismatch deletes the file.
   */
  @WorkerThread
  public synchronized boolean verifyFile(String url, File downloadTarget, boolean removeInvalid) {
    if (downloadTarget == null) {
      return false;
    }
    if (!downloadTarget.isFile()) {
      try {
        FileUtils.deleteDirectory(downloadTarget);
      } catch (IOException ignored) {
      }
      return false;
    }

    String prefName = ByteUnit.buildPrefsName(url);
    boolean keepVerified =
        PrefsHelper.getBoolean(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), false);
    if (!removeInvalid && keepVerified) {
      removePending(url);
      return true;
    }

    String originSign =
        PrefsHelper.getString(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), null);
    // Falls back to a second stored key when the first one holds no expected digest.
    if (TextUtils.isEmpty(originSign)) {
      originSign =
          PrefsHelper.getString(
              context, prefName,
              StringDecryptor.decrypt(
                  new byte[]{},
                  new byte[]{}),
              null);
    }
    if (TextUtils.isEmpty(originSign)) {
      return true;
    }

    String sign = HexUtils.toHex(
        FileDigest.digestFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            downloadTarget));

    boolean verified = originSign.equals(sign);
    if (verified) {
      // Records the verified flag so later calls without removeInvalid can skip hashing, and
      // removes another per-URL value.
      PrefsHelper.putBoolean(context, prefName,
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}), true);
      PrefsHelper.remove(context, prefName,
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}));
      removePending(url);
      return true;
    } else {
      try {
        FileUtils.deleteDirectory(downloadTarget);
      } catch (IOException ignored) {
      }
      return false;
    }
  }

  /**
   * Removes the URL from the first stored list only; the second list that addPending and
   * recordPackage fill keeps it.
   */
  public final synchronized void removePending(String url) {
    List<String> storeTasks =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (storeTasks != null && storeTasks.contains(url)) {
      storeTasks.remove(url);
      PrefsHelper.putStringList(
          context,
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}),
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}),
          storeTasks);
    }
  }

  /**
   * Returns the file only if it already exists as a regular file. getFileName is read twice, and
   * each read goes back to preferences.
   */
  @Nullable
  public File getDownloadedFile(String url) {
    Downloader downloader = PackageReceiver.getInstance().getConfig().getDownloader();
    if (downloader == null) {
      return null;
    }
    File downloadDir = new File(downloader.getNeptuneDownloadDir(context));
    if (TextUtils.isEmpty(getFileName(url))) {
      return null;
    }
    File downloadFile = new File(downloadDir, getFileName(url));
    if (downloadFile.isFile()) {
      return downloadFile;
    }
    return null;
  }

  /**
   * Same path as getDownloadedFile, but it returns the File whether it exists or not, which suits
   * a download target.
   */
  public File getDownloadFile(String url) {
    Downloader downloader = PackageReceiver.getInstance().getConfig().getDownloader();
    if (downloader == null) {
      return null;
    }
    File downloadDir = new File(downloader.getNeptuneDownloadDir(context));
    if (TextUtils.isEmpty(getFileName(url))) {
      return null;
    }
    File downloadFile = new File(downloadDir, getFileName(url));
    return downloadFile;
  }

  /**
   * Runs reportPackage for each task in order, and each call applies its own flag checks.
   */
  public synchronized void notifyResults(List<DownloadInfo2> pendingTasks, String event) {
    for (DownloadInfo2 packageInfo : pendingTasks) {
      reportPackage(packageInfo.url, packageInfo.taskId, packageInfo.progress, event);
    }
  }

  /**
   * Returns the new download id, or -1 when nothing was queued. Bit 4 of the stored progress sets
   * autoClose and bit 2 asks the downloader to check the signature. Before queueing, the retry
   * count is increased if the previously stored download failed. The new id then replaces the
   * stored one, so status queries after this point refer to the new download.
   */
  public synchronized long enqueueDownload(String url, String fromEvent) {
    Downloader downloader = PackageReceiver.getInstance().getConfig().getDownloader();
    if (downloader == null) {
      return -1L;
    }
    String prefName = ByteUnit.buildPrefsName(url);
    int progress = PrefsHelper.getInt(context, prefName,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}), 0);
    boolean autoClose = (progress & 4) == 4;
    String originUrl = PrefsHelper.getString(context, prefName,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}), null);
    // The runtime storage permission check applies only from API 23 up to, but not including, API
    // 30.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      // Without the permission the download is not started: report it and show a hint
      int sdCardPermission = context.checkSelfPermission(
          StringDecryptor.decrypt(
              new byte[]{},
              new byte[]{}));
      if (sdCardPermission == PackageManager.PERMISSION_DENIED) {
        PingbackSender.send(67305077,
            DownloadPingbacks.buildResult(
                -1L,
                autoClose
                    ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    : StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                fromEvent,
                originUrl,
                0,
                StringDecryptor.decrypt(
                    new byte[]{},
                    new byte[]{})), true);
        // The Toast must be shown on the main thread, so it is posted there, since this method may
        // run on a worker thread.
        UiThreadExecutor.runOnUiThread(new Callable<Void>() {
          @Override
          public Void call() {
            Toast.makeText(context, R.string.permission_denied_hint, Toast.LENGTH_LONG).show();
            return null;
          }
        });
        return -1;
      }
    }
    if (TextUtils.isEmpty(originUrl)) {
      return -1L;
    }
    String fileName = getFileName(url);
    if (TextUtils.isEmpty(fileName)) {
      return -1L;
    }
    String downloadDir = downloader.getNeptuneDownloadDir(context);
    if (TextUtils.isEmpty(downloadDir)) {
      // An empty download directory from the downloader is replaced by a fixed default path.
      downloadDir = StringDecryptor.decrypt(
          new byte[]{},
          new byte[]{});
    }
    File target = new File(downloadDir, fileName);
    String path = target.getAbsolutePath();

    long taskId =
        PrefsHelper.getLong(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), -1L);
    // Only a failed previous download raises the retry count, so running or finished ones leave it
    // as it is.
    if (taskId >= 0) {
      int status = downloader.queryDownloadStatus(context, taskId);
      if (status == downloader.statusFailed()) {
        int retry = PrefsHelper.getInt(
            context, prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), 0);
        retry++;
        PrefsHelper.putInt(context, prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}), retry);
      }
    }

    boolean checkSignature = (progress & 2) == 2;
    String downloadExtra =
        PrefsHelper.getString(
            context,
            prefName,
            StringDecryptor.decrypt(
                new byte[]{},
                new byte[]{}),
            null);
    long downloadId =
        downloader.enqueue(context, originUrl, fileName, downloadExtra, autoClose, checkSignature);

    PrefsHelper.putLong(context, prefName,
        StringDecryptor.decrypt(
            new byte[]{},
            new byte[]{}), downloadId);
    // Called after the id is stored, so anything reacting to it already finds the new id in
    // preferences.
    downloader.notifyStartDownloadPrepared(downloadId, originUrl);

    final boolean finalAutoClose = autoClose;
    // The listener acts only for its own download id. On the first completion or failure for that
    // id it unregisters itself, so a result pingback goes out once. Events for other ids are only
    // passed to the superclass.
    DownloadReporter.Listener listener =
        new DownloadReporter.Listener() {
          public long taskId = downloadId;
          public String url = originUrl;
          public boolean autoOpen = finalAutoClose;

          public final void notifyResult(long id, boolean success) {
            PingbackSender.send(67305077,
                DownloadPingbacks.buildResult(
                    id,
                    autoOpen
                        ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        : StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    fromEvent,
                    url,
                    success ? 1 : 0,
                    StringDecryptor.decrypt(
                        new byte[]{},
                        new byte[]{})),
                false);
          }

          @Override
          public synchronized void onDownloadFailed(long id, String originUrl) {
            super.onDownloadFailed(id, originUrl);
            if (taskId == id) {
              downloader.removeReporter(this);
              notifyResult(id, false);
            }
          }

          @Override
          public synchronized void onDownloadCompleted(long id, String originUrl) {
            super.onDownloadCompleted(id, originUrl);
            if (taskId == id) {
              downloader.removeReporter(this);
              notifyResult(id, true);
            }
          }
        };
    downloader.addReporter(listener);
    // The version read here goes into the start pingback along with the target path and both URLs.
    int versionCode = ByteUnit.loadIntOrMin(context, url);
    PingbackSender.send(67305077,
        DownloadPingbacks.buildStart(
            downloadId,
            finalAutoClose
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            fromEvent,
            path,
            versionCode,
            url,
            originUrl),
        true);
    return downloadId;
  }

  /**
   * Goes through the stored pending list and queues each URL that passes shouldDownload. Entries
   * with bit 64 are skipped unless force is set. The return value is true if at least one download
   * was queued, and false for an empty or missing list.
   */
  public synchronized boolean retryPending(boolean force, String event) {
    List<String> storedList =
        PrefsHelper.getStringList(
            context,
            StringDecryptor.decrypt(
                new byte[]{
                    0x11,
                    (byte) 0xA6
                },
                new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    if (storedList == null || storedList.isEmpty()) {
      return false;
    }
    boolean result = false;
    for (String url : storedList) {
      // The stored integer is passed to shouldDownload as the task id, so it takes part in the
      // version-code comparisons.
      int taskId = ByteUnit.loadIntOrMin(context, url);
      int progress = ByteUnit.loadIntValue(context, url);
      if (hasFlagSixtyFour(progress) && !force) {
        continue;
      }
      if (!shouldDownload(url, taskId, force)) {
        continue;
      }
      enqueueDownload(url, event);
      result = true;
    }
    return result;
  }

  /**
   * Bit 2 is the Wi-Fi-only bit in checkDownloadable and turns on the signature check in
   * enqueueDownload.
   */
  public boolean hasFlagTwo(int progress) {
    return (progress & 2) == 2;
  }

  /**
   * Bit 64 marks a URL that reportPackage always skips and that retryPending skips unless forced.
   */
  public boolean hasFlagSixtyFour(int progress) {
    return (progress & 64) == 64;
  }

  /**
   * Bit 1 must be set before reportPackage will try to queue the URL.
   */
  public boolean hasFlagOne(int progress) {
    return (progress & 1) == 1;
  }
}
