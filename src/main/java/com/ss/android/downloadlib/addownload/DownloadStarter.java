/*
 * Decides how an ad download proceeds before the caller continues through OnCompleteCallback.
 * Depending on settings and the known size, it may preconnect to read the content length, compare
 * a size-derived time limit with the clock, clean caches, and try to reserve Wi-Fi. The finished
 * flag is shared between a delayed fallback Runnable and the preconnect or doDownload path, so
 * only the first of the fallback and preconnect paths acts. setParams must be called before
 * startAdDownload, because that method reads params.model.
 */
package com.ss.android.downloadlib.addownload;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadPersistence;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.addownload.clean.CacheFileUtils;
import com.ss.android.downloadlib.addownload.clean.CleanupCallback;
import com.ss.android.downloadlib.addownload.clean.DownloadCleanupState;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.DownloadSettingsHelper;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.network.IFetchHttpHeadInfoListener;
import com.ss.android.socialbase.downloader.network.connectionpool.DownloadPreconnecter;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadStarter {
    public DownloadTaskParams params;
    /**
     * Set by the fallback timer, the preconnect callback and doDownload. Each of these checks or
     * sets it so that the delayed fallback does not fire after real work has started.
     */
    public AtomicBoolean finished = new AtomicBoolean(false);
    public Handler handler;
    /**
     * Cleared at the start of startAdDownload and otherwise changed only through setBusy.
     */
    public AtomicBoolean busy = new AtomicBoolean(false);

    public DownloadStarter(Handler handler) {
        this.handler = handler;
    }

    public void setParams(DownloadTaskParams params) {
        this.params = params;
    }

    public boolean isBusy() {
        return this.busy.get();
    }

    public void setBusy(boolean busy) {
        this.busy.set(busy);
    }

    /**
     * A null callback ends the call with nothing else done. If either settings check for
     * networkState fails, onComplete runs at once. A positive maxSize runs doDownload
     * synchronously. Otherwise, with auto-preconnect on, the HEAD result's content length is
     * passed on as maxSize. With auto-preconnect off, the fallback delay drops to 0. In every
     * branch a fallback is posted that calls onComplete after the delay unless finished is already
     * set.
     */
    public void startAdDownload(final int networkState, long adId, long maxSize, final DownloadActionHandler.OnCompleteCallback callback) {
        this.busy.set(false);
        if (callback == null) {
            return;
        }
        if (!DownloadSettingsHelper.isIntFlagEnabled(networkState) || !DownloadSettingsHelper.isLongFlagSet(networkState)) {
            callback.onComplete();
            return;
        }
        long delay = DownloadSettingsHelper.getSettingDelay(networkState);
        String downloadUrl = null;
        this.finished.set(false);
        boolean autoPreconnect = DownloadSettingsHelper.isLongFlagEnabled(networkState);
        downloadUrl = this.params.model.getDownloadUrl();
        final String downloadUrl2 = downloadUrl;
        // Reuses the record cached for this URL, or builds one from params and caches it so later
        // calls share it.
        AdDownloadRecord adModel = DownloadCacheManager.getInstance().getAdModelByUrl(downloadUrl2);
        if (adModel == null) {
            DownloadTaskParams params = this.params;
            adModel = new AdDownloadRecord(params.model, params.eventConfig, params.controller);
            DownloadCacheManager.getInstance().putAdModel(adModel);
        }
        final AdDownloadRecord downloadRecord = adModel;
        downloadRecord.setSilent(false);
        if (AdGlobals.getAppDownloader() != null) {
            AdGlobals.getAppDownloader().trackDownload(downloadRecord.getAdId());
        }
        // Drops any cleanup callback left for this URL by an earlier doDownload or
        // checkWifiReserve.
        DownloadCleanupState.getInstance().removeCallback(downloadRecord.getDownloadUrl());
        if (maxSize > 0) {
            doDownload(networkState, downloadUrl2, maxSize, downloadRecord, adId, callback);
        } else if (autoPreconnect) {
            preconnect(downloadUrl2, downloadRecord, new DownloadActionHandler.OnDownloadIdListener() {
                @Override
                public void onResult(long downloadId) {
                    startDownloadTask(DownloadStarter.this, networkState, downloadUrl2, downloadId, downloadRecord, adId, callback);
                }
            });
        } else {
            delay = 0;
        }
        // Whichever of this timer and the preconnect callback runs first sets finished, and the
        // other then returns without acting.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finished.get()) {
                    return;
                }
                finished.set(true);
                callback.onComplete();
            }
        }, delay);
    }

    /**
     * If the fallback has already fired, the HEAD result is ignored and the listener is never
     * called. Otherwise the listener receives the parsed length, which is 0 when it is unknown.
     */
    private void preconnect(String url, AdDownloadRecord model, final DownloadActionHandler.OnDownloadIdListener listener) {
        if (listener == null) {
            return;
        }
        DownloadPreconnecter.asyncFetchHttpHeadInfo(url, new IFetchHttpHeadInfoListener() {
            @Override
            public void onFetchFinished(Map<String, String> headers) {
                if (finished.get()) {
                    return;
                }
                finished.set(true);
                long contentLength = parseContentLength(headers);
                if (contentLength > 0) {
                    JSONObject extJson = new JSONObject();
                    try {
                        extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), contentLength);
                        extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getNowMillis());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listener.onResult(contentLength);
            }
        });
    }

    /**
     * The first header whose name matches the decrypted name, ignoring case, is parsed. A null or
     * empty map, no match, or an unparseable value all yield 0.
     */
    private long parseContentLength(Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            return 0;
        }
        try {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(key)) {
                    return Long.parseLong(value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets finished first so a pending fallback does nothing. onComplete is posted unless a Wi-Fi
     * reservation succeeded, in which case completion is left to the reservation.
     */
    private void doDownload(int param, String downloadUrl2, long maxSize, AdDownloadRecord downloadRecord, long adId, DownloadActionHandler.OnCompleteCallback callback) {
        boolean canceled = false;
        finished.set(true);
        if (maxSize > 0) {
            JSONObject extJson = new JSONObject();
            try {
                extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), maxSize);
            }catch (JSONException e) {
                e.printStackTrace();
            }
            // Time limit scaled from the size by the per-id settings
            long expectedMillis = (long) ((DownloadSettingsHelper.getSettingDouble(param) + 1.0) * Double.valueOf(maxSize).longValue()) + DownloadSettingsHelper.getSettingLong(param) - adId;
            long before = nowMillis();
            if (before < expectedMillis) {
                reportDurations(downloadRecord, extJson, expectedMillis, before);
                handleInstallFinish(downloadRecord);
                // The clock is read again because handleInstallFinish may take long enough to pass
                // the limit. In that case a duration event is sent instead of reserving Wi-Fi.
                long now = nowMillis();
                if (now < expectedMillis) {
                    downloadRecord.setPending(true);
                    final String downloadUrl = downloadRecord.getDownloadUrl();
                    // If this URL's download is later cleaned up, the Wi-Fi reservation made below
                    // is cancelled.
                    DownloadCleanupState.getInstance().putCallback(downloadUrl, new CleanupCallback() {
                        @Override
                        public void onCanceled() {
                            cancelReserveWifi(param);
                        }
                    });
                    canceled = tryReserveWifi(param, downloadRecord, downloadUrl2, expectedMillis);
                    if (canceled) {
                        downloadRecord.setSilent(true);
                    }
                } else {
                    reportDuration(downloadRecord, extJson, before, now);
                }
            }
        }
        if (!canceled) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete();
                }
            });
        }
    }

    /**
     * Returns false when the int flag is off. With an app downloader it returns reserveWifi's
     * answer with true as its third argument. Without one it logs an event carrying 3 and returns
     * false.
     */
    private boolean tryReserveWifi(int param, @NonNull AdDownloadRecord downloadRecord, String downloadUrl, long maxTime) {
        if (!DownloadSettingsHelper.isIntFlagEnabled(param)) {
            return false;
        }
        if (AdGlobals.getAppDownloader() != null) {
            return AdGlobals.getAppDownloader().reserveWifi(param, downloadUrl, true, maxTime);
        }
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extJson, downloadRecord);
        return false;
    }

    /**
     * Uses the download id as the settings id and passes false as reserveWifi's third argument. A
     * cleanup callback is registered only when the reservation succeeds.
     */
    public static boolean checkWifiReserve(DownloadInfo info, long maxTime) {
        boolean reserved = false;
        int param = info.getId();
        if (!DownloadSettingsHelper.isIntFlagEnabled(param)) {
            return false;
        }
        if (AdGlobals.getAppDownloader() != null) {
            reserved = AdGlobals.getAppDownloader().reserveWifi(param, info.getUrl(), false, maxTime);
            if (reserved) {
                DownloadCleanupState.getInstance().putCallback(info.getUrl(), new CleanupCallback() {
                    @Override
                    public void onCanceled() {
                        cancelReserveWifi(param);
                    }
                });
            }
        }
        return reserved;
    }

    /**
     * Cancels only when the flag is on and the app downloader reports an active reservation.
     */
    public static void cancelReserveWifi(int param) {
        if (!DownloadSettingsHelper.isIntFlagEnabled(param)) {
            return;
        }
        if (AdGlobals.getAppDownloader() != null && AdGlobals.getAppDownloader().isWifiReserved()) {
            AdGlobals.getAppDownloader().cancelWifiReserve();
        }
    }

    /**
     * Releases Wi-Fi and runs two cache cleanups. The external cache is also cleared when the
     * record's download id has the int flag set. The elapsed time is reported, so a start of 1000
     * and an end of 1250 send 250.
     */
    public static void handleInstallFinish(AdDownloadRecord model) {
        long start = nowMillis();
        if (AdGlobals.getAppDownloader() != null) {
            AdGlobals.getAppDownloader().releaseWifi();
        }
        CacheFileUtils.cleanExpiredDownloads();
        CacheFileUtils.cleanStaleSuccessFiles();
        if (DownloadSettingsHelper.isIntFlagSet(model.getDownloadId())) {
            CacheFileUtils.clearExternalCache(AdGlobals.getContext());
        }
        long end = nowMillis();
        JSONObject extJson = new JSONObject();
        try {
            extJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), end - start);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extJson, model);
    }

    /**
     * A JSONException is printed only, and the object is returned either way.
     */
    public static JSONObject createEventJson(String key) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * doDownload passes the clock readings from before and after cleanup as max and now. Readings
     * of 1000 and 1300 therefore add 300 to a JSON object that already holds maxSize. The record's
     * file path is set and persisted before the event is sent.
     */
    private void reportDuration(AdDownloadRecord downloadRecord, JSONObject eventJson, long max, long now) {
        downloadRecord.setDownloadFilePath(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        DownloadPersistence.getInstance().saveAdModel(downloadRecord);
        try {
            eventJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now - max);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventJson, downloadRecord);
    }

    /**
     * Adds the current time and the computed limit to the JSON object already holding maxSize,
     * then sends it.
     */
    private void reportDurations(AdDownloadRecord downloadRecord, JSONObject eventJson, long max, long now) {
        try {
            eventJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), now);
            eventJson.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), max);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventJson, downloadRecord);
    }

    /**
     * Lets the anonymous preconnect listener reach the private doDownload. Its maxSize receives
     * the fetched content length.
     */
    public static void startDownloadTask(DownloadStarter starter, int param, String downloadUrl, long maxSize, AdDownloadRecord downloadRecord, long adId, DownloadActionHandler.OnCompleteCallback callback) {
        starter.doDownload(param, downloadUrl, maxSize, downloadRecord, adId, callback);
    }

    public static long readContentLength(DownloadStarter starter, Map headers) {
        return starter.parseContentLength(headers);
    }

    /**
     * All timing here goes through this method, so the limit and the durations come from one
     * clock.
     */
    public static long nowMillis() {
        return CommonUtils.currentMillis(0L);
    }

    /**
     * Returns 0 when no app downloader is registered.
     */
    public static long getConfiguredTimeout() {
        if (AdGlobals.getAppDownloader() != null) {
            return AdGlobals.getAppDownloader().getTimeout();
        }
        return 0L;
    }

    public static long getNowMillis() {
        return nowMillis();
    }

    public static AtomicBoolean getFinishedFlag(DownloadStarter starter) {
        return starter.finished;
    }
}
