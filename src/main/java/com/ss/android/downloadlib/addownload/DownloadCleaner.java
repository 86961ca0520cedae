/*
 * Deletes a download's saved file and the downloader's record of it, but only when a global
 * settings flag reads 1. Afterwards it sends an event on the main thread and tells the URL's
 * action handler to go idle. The class is a lazily created singleton, and it builds its
 * main-thread Handler on first use.
 */
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.downloadlib.DownloadDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class DownloadCleaner {
    public Handler mainHandler = null;
    public static volatile DownloadCleaner instance = null;

    /**
     * Double-checked locking creates a single instance. The volatile field lets other threads see
     * a fully built object.
     */
    public static DownloadCleaner getInstance() {
        if (instance == null) {
            synchronized (DownloadCleaner.class) {
                if (instance == null) {
                    instance = new DownloadCleaner();
                }
            }
        }
        return instance;
    }

    /**
     * Reads an int from the global ad settings under a key produced by StringDecryptor. A missing
     * key gives 0, so cleanup stays off unless the value is exactly 1.
     */
    public boolean isCleanupEnabled() {
        return AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
    }

    public void clearDownloadData2(Context context, DownloadInfo info) {
        if (!isCleanupEnabled()) {
            return;
        }
        if (info == null) {
            return;
        }
        try {
            // The file is savePath/name. Any exception here is printed only, so the downloader
            // record is still cleared below.
            File file = new File(info.getSavePath(), info.getName());
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created on the first cleanup and reused on later ones.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // Copied to a final local so the posted Runnable can read it after this method returns.
        final String url = info.getUrl();
        Downloader.getInstance(context).clearDownloadData(info.getId());
        // Runs on the main looper. The action handler is looked up by URL at that moment, and
        // nothing happens for it if none is registered.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                AdGlobals.getAdEventSender().sendEvent(3, AdGlobals.getContext(), null, label, null, 0);
                DownloadActionHandler handler = DownloadDispatcher.getInstance().getActionHandler(url);
                if (handler != null) {
                    handler.notifyIdle();
                }
            }
        });
    }
}
