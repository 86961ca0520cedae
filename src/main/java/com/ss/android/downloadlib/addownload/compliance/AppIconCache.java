/*
 * Keeps decoded app icons in an LRU cache keyed by a long id and hands each one to the single
 * callback waiting on that key. A UI caller registers through loadBitmap and gets the bitmap at
 * once if it is cached; otherwise its callback is parked in pendingCallbacks. loadIcon fills the
 * cache. It downloads the icon on a TaskExecutor task, decodes it scaled toward 60dp, logs the
 * sizes and stores the bitmap. A chained task then removes the parked callback and hands it the
 * cached value. The one shared instance comes from the nested holder.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.helper.TaskExecutor;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.LruCache;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AppIconCache extends LruCache<Long, Bitmap> {

    // Callbacks waiting for an icon that is not cached yet, keyed by cache key.
    public final Map<Long, SoftReference<BitmapCallback>> pendingCallbacks = new HashMap<>();

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which
     * happens on the first getInstance call, and JVM class initialization guarantees that creation
     * happens once.
     */
    public static class InstanceHolder {

        public static AppIconCache instance = new AppIconCache();

        public static AppIconCache getInstance() {
            return instance;
        }
    }

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    private AppIconCache() {
        super(8, 8);
    }

    public static AppIconCache getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A cached icon is delivered on the caller's thread. Otherwise nothing is delivered until a
     * later loadIcon for the same key finishes or finds the entry already cached.
     */
    public void loadBitmap(long modelId, @NonNull BitmapCallback callback) {
        if (get(modelId) != null) {
            callback.onBitmapLoaded(get(modelId));
        } else {
            pendingCallbacks.put(modelId, new SoftReference<BitmapCallback>(callback));
        }
    }

    /**
     * There are three outcomes. If the entry is cached, any parked callback is served at once and
     * no download starts. If the URL is null or empty, status event 12 is sent and a parked
     * callback keeps waiting. Otherwise a background download runs, followed by a task that serves
     * the callback.
     */
    public void loadIcon(final long modelId, final long downloadId, final String iconUrl) {
        if (get(modelId) != null) {
            SoftReference<BitmapCallback> callbackRef = pendingCallbacks.remove(modelId);
            if (callbackRef != null && callbackRef.get() != null) {
                callbackRef.get().onBitmapLoaded(get(modelId));
            }
            return;
        }
        if (TextUtils.isEmpty(iconUrl)) {
            ComplianceEvent.sendStatusEventById(12, downloadId);
            return;
        }
        TaskExecutor.execute(new TaskExecutor.Task<Object, Object>() {
            @Override
            public Object run(Object arg) {
                BufferedInputStream bufferedInputStream = null;
                try {
                    IDownloadHttpConnection connection = DownloadComponentManager.downloadWithConnection(true, 0, iconUrl, null);
                    // A null connection ends the task without caching anything for this key.
                    if (connection == null) {
                        return null;
                    }
                    InputStream inputStream = connection.getInputStream();
                    bufferedInputStream = new BufferedInputStream(inputStream);
                    // Read the bounds first, then rewind and decode a sampled-down bitmap.
                    bufferedInputStream.mark(bufferedInputStream.available());
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(bufferedInputStream, null, options);
                    int origWidth = options.outWidth;
                    int origHeight = options.outHeight;
                    // The target edge is 60dp converted to pixels, and the sample size derived
                    // from it applies to both width and height.
                    int reqSize = CommonUtils.dp2px(AdGlobals.getContext(), 60f);
                    options.inSampleSize = computeInSampleSize(reqSize, reqSize, options);
                    options.inJustDecodeBounds = false;
                    bufferedInputStream.reset();
                    Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream, null, options);
                    JSONObject jsonObject = new JSONObject();
                    // A failure while building the JSON is printed, and the event is still sent
                    // with whatever keys were added before the failure.
                    try {
                        jsonObject.putOpt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                        jsonObject.putOpt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), origWidth);
                        jsonObject.putOpt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), origHeight);
                        // The byte count is -1 when decoding yielded no bitmap.
                        jsonObject.putOpt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), bitmap == null ? -1 : bitmap.getByteCount());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AdEventLogger.getInstance().sendEventById(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), jsonObject, downloadId);
                    AppIconCache.this.put(modelId, bitmap);
                } catch (Exception e) {
                    // Any failure while connecting, reading, decoding or logging is reported to
                    // the monitor and happens before put, so the cache is left unchanged for this
                    // key.
                    DownloadLogger.getInstance().monitorException(e, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                } finally {
                    // Closes the buffered stream on every exit path, including the early return on
                    // a null connection.
                    DownloadUtils.safeClose(bufferedInputStream);
                }
                return null;
            }
        }, null).then(new TaskExecutor.Task<Object, Object>() {
            @Override
            public Object run(Object arg) {
                // Removing the entry means each parked callback is served at most once. It
                // receives the cached value, which is null when nothing was stored.
                SoftReference<BitmapCallback> callbackRef = pendingCallbacks.remove(modelId);
                if (callbackRef != null && callbackRef.get() != null) {
                    callbackRef.get().onBitmapLoaded(AppIconCache.this.get(modelId));
                }
                return null;
            }
        }).start();
    }

    /**
     * Returns the shrink factor for the decode. Example: a 600x300 source with a 180 px request
     * gives a width ratio of round(3.33) = 3 and a height ratio of round(1.67) = 2. The result is
     * the smaller one, 2, which decodes to 300x150. An image that fits within the request on both
     * sides keeps 1.
     */
    public static int computeInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options) {
        int sampleSize = 1;
        if (options.outWidth > reqWidth || options.outHeight > reqHeight) {
            int widthRatio = Math.round((float) options.outWidth / (float) reqWidth);
            int heightRatio = Math.round((float) options.outHeight / (float) reqHeight);
            sampleSize = Math.min(widthRatio, heightRatio);
        }
        return sampleSize;
    }
}
