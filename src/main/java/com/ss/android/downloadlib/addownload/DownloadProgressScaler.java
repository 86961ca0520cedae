/*
 * Inflates displayed download progress with a square-root curve when the per-id settings check
 * passes. scaleProgress maps a percent, and scaleBytes converts bytes to a percent, scales it and
 * converts back. scaleShortInfo applies this in place, using the info's id as the settings id.
 */
package com.ss.android.downloadlib.addownload;

import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

public class DownloadProgressScaler {
    /**
     * Values at or below 0, or at or above 100, pass through unchanged. For example, 1 becomes 10,
     * 25 becomes 50, and 99 becomes 99.
     */
    public static int scaleProgress(final int param, int length) {
        if (length <= 0) {
            return length;
        }
        if (length >= 100) {
            return length;
        }
        if (!isProgressScaleEnabled(param)) {
            return length;
        }
        // Square-root curve shows partial progress ahead of the real value
        return (int) (Math.sqrt(length) * 10.0);
    }

    public static long scaleBytes(int param, long currentBytes, long totalBytes) {
        if (!isProgressScaleEnabled(param)) {
            return currentBytes;
        }
        if (currentBytes <= 0) {
            return 0L;
        }
        if (totalBytes <= 0) {
            return currentBytes;
        }
        // Integer division truncates to a whole percent. For example, 250 of 1000 bytes gives 25,
        // which scales to 50 and returns 50 * 1000 / 100 = 500.
        int rawProgress = (int) ((currentBytes * 100L) / totalBytes);
        return (scaleProgress(param, rawProgress) * totalBytes) / 100L;
    }

    /**
     * Mutates currentBytes on the given object and returns that same object. The long id is cast
     * to int for the settings lookup.
     */
    public static DownloadShortInfo scaleShortInfo(DownloadShortInfo info) {
        if (info == null) {
            return info;
        }
        if (!isProgressScaleEnabled((int) info.id)) {
            return info;
        }
        info.currentBytes = scaleBytes((int) info.id, info.currentBytes, info.totalBytes);
        return info;
    }

    /**
     * Both setting reads for this id must return 1. A missing value defaults to 0, which disables
     * scaling.
     */
    public static boolean isProgressScaleEnabled(int param) {
        return DownloadSetting.obtain(param).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1 && DownloadSetting.obtain(param).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
    }
}
