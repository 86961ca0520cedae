package com.ss.android.socialbase.downloader.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;

import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.Closeable;
import java.io.File;

public class DownloadUtils {
    public static final int ERROR_NETWORK = 1049;
    public static final int ERROR_INSUFFICIENT_SPACE = 1006;

    public static void safeClose(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /** The public download folder, where the SDK saves its files. */
    public static String getDownloadPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return dir == null ? null : dir.getPath();
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Throwable t) {
            return null;
        }
    }

    /** The bytes free in the file system that holds the path. */
    public static long getAvailableSpaceBytes(String path) {
        return new StatFs(path).getAvailableBytes();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = context == null ? null : activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Connected, but not over Wi-Fi. */
    public static boolean isNoWifiAndInNet() {
        Context context = DownloadComponentManager.getAppContext();
        return isNetworkConnected(context) && !isWifi(context);
    }

    public static boolean isNetworkError(BaseException e) {
        return e != null && e.getErrorCode() == ERROR_NETWORK;
    }

    public static boolean isInsufficientSpaceError(BaseException e) {
        return e != null && e.getErrorCode() == ERROR_INSUFFICIENT_SPACE;
    }

    /** The download failed on the network while it waits for Wi-Fi and the phone is on another network. */
    public static boolean isWaitWifiAndInNet(BaseException e, DownloadInfo info) {
        return isNetworkError(e) && info != null && info.isOnlyWifi() && isNoWifiAndInNet();
    }

    public static String getString(Object value, String defaultValue) {
        return value instanceof String ? (String) value : defaultValue;
    }

    public static int getInt(Object value, int defaultValue) {
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public static boolean getBoolean(Object value, boolean defaultValue) {
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** A finished download whose file is gone. */
    public static boolean isDownloadSuccessAndFileNotExist(int status, String savePath, String name) {
        return status == DownloadStatus.SUCCESSED
                && (savePath == null || name == null || !new File(savePath, name).exists());
    }
}
