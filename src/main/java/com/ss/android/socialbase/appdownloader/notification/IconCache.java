package com.ss.android.socialbase.appdownloader.notification;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;
import com.ss.android.socialbase.downloader.utils.LruCache;

import java.io.InputStream;

/** The app icons shown in download notifications, fetched from each download's icon url. */
public class IconCache {
    private static final IconCache INSTANCE = new IconCache();
    private final LruCache<Integer, Bitmap> icons = new LruCache<>(8, 8);

    public static IconCache getInstance() {
        return INSTANCE;
    }

    public Bitmap getIcon(int downloadId) {
        synchronized (icons) {
            return icons.get(downloadId);
        }
    }

    /** Fetches the icon in the background and keeps it for the download. */
    public void putIcon(final int downloadId, final String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            return;
        }
        DownloadComponentManager.submitIOTask(new Runnable() {
            @Override
            public void run() {
                InputStream in = null;
                try {
                    IDownloadHttpConnection connection = DownloadComponentManager.downloadWithConnection(true, 0, iconUrl, null);
                    if (connection == null) {
                        return;
                    }
                    in = connection.getInputStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        synchronized (icons) {
                            icons.put(downloadId, bitmap);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    DownloadUtils.safeClose(in);
                }
            }
        });
    }
}
