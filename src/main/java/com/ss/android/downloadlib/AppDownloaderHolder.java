/*
 * Holds one process-wide set of three lazily built thread pools: one for download work, a second
 * with identical settings for general tasks, and a scheduled executor for delayed tasks. Callers
 * reach them through getInstance(), then submit with the execute helpers, which may run a task
 * inline instead, or with scheduleDelayed. Each pool is created on first use under the class lock,
 * which clearCache's background task also holds while it runs.
 */
package com.ss.android.downloadlib;

import android.content.SharedPreferences;
import android.util.SparseArray;

import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.IDownloadCache;
import com.ss.android.socialbase.downloader.impls.DefaultDownloadCache;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.thread.DefaultThreadFactory;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class AppDownloaderHolder {
    /**
     * Each pool field stays null until its getter first runs, and is then reused for the life of
     * the process.
     */
    public ExecutorService downloadExecutor;
    public ExecutorService cachedExecutor;
    public ScheduledExecutorService scheduledExecutor;

    /**
     * The instance is built when this nested class is first loaded, which happens on the first
     * getInstance() call.
     */
    public static class InstanceHolder {
        public static AppDownloaderHolder instance = new AppDownloaderHolder();
        public static AppDownloaderHolder getInstance() {
            return instance;
        }

    }
    public static AppDownloaderHolder getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Core size is zero, so no thread is kept alive while nothing is scheduled; the thread name is
     * the DownloadDispatcher class name plus a suffix.
     */
    public ScheduledExecutorService getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (AppDownloaderHolder.class) {
                if (scheduledExecutor == null) {
                    // The null check is repeated inside the lock so two threads racing past the
                    // outer check still create only one executor.
                    scheduledExecutor = new ScheduledThreadPoolExecutor(0, new DefaultThreadFactory(DownloadDispatcher.class.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
        }
        return scheduledExecutor;
    }

    public void executeOnDownloadPool(Runnable task) {
        executeOnDownloadPool(task, false);
    }

    public void executeCached(Runnable task) {
        executeCached(task, false);
    }

    /**
     * The task runs inline on the calling thread only when runNowIfMain is true and the caller is
     * not on the main thread; in every other case it is handed to the cached pool. A null task is
     * ignored.
     */
    public void executeCached(Runnable task, boolean runNowIfMain) {
        if (task == null) {
            return;
        }
        if (runNowIfMain && !CommonUtils.isMainThread()) {
            task.run();
        } else {
            getCachedExecutor().execute(task);
        }
    }
    /**
     * Same dispatch rule as executeCached, but the task goes to the download pool.
     */
    public void executeOnDownloadPool(Runnable task, boolean runNowIfMain) {
        if (task == null) {
            return;
        }
        if (runNowIfMain && !CommonUtils.isMainThread()) {
            task.run();
        } else {
            getDownloadExecutor().execute(task);
        }
    }

    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, each submitted task is
     * handed straight to an idle thread or starts a new one, so tasks never wait in a queue; idle
     * threads exit after 30 seconds.
     */
    public ExecutorService getDownloadExecutor() {
        if (downloadExecutor == null) {
            synchronized (AppDownloaderHolder.class) {
                if (downloadExecutor == null) {
                    downloadExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DefaultThreadFactory(DownloadDispatcher.class.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
        }
        return downloadExecutor;
    }

    /**
     * Built with the same settings as the download pool but kept separate, so tasks on one pool do
     * not share threads with the other.
     */
    public ExecutorService getCachedExecutor() {
        if (cachedExecutor == null) {
            synchronized (AppDownloaderHolder.class) {
                if (cachedExecutor == null) {
                    cachedExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30L, TimeUnit.SECONDS, new SynchronousQueue(), new DefaultThreadFactory(DownloadDispatcher.class.getName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
        }
        return cachedExecutor;
    }

    /**
     * Any failure to schedule, such as a rejection, is printed and the task is dropped rather than
     * thrown to the caller.
     */
    public void scheduleDelayed(Runnable task, long delayMillis) {
        try {
            getScheduledExecutor().schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    /**
     * Returns at once; the work runs later on the download pool.
     */
    public void clearCache() {
        executeOnDownloadPool(new Runnable() {
            @Override
            public void run() {
                // Taking the class lock here means a pool getter on another thread waits while
                // this block runs.
                synchronized (AppDownloaderHolder.class) {
                    try {
                        String[] sps = {};
                        for (int i = 0; i < 13; i++) {
                            String sp = sps[i];
                            SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(AdGlobals.getContext(), sp, 0);
                            if (sharedPreferences != null) {
                                sharedPreferences.edit().clear().apply();
                            }
                        }


                        IDownloadCache cache = DownloadComponentManager.getDownloadCache();
                        // Only the DefaultDownloadCache exposes its in-memory map, so any other
                        // cache is left untouched.
                        if (!(cache instanceof DefaultDownloadCache)) {
                            return;
                        }
                        SparseArray<DownloadInfo> downloadInfoSparseArray = ((DefaultDownloadCache) cache).getDownloadCache().getDownloadInfoMap();
                        // Entries are read by index from the end toward the start, with each key
                        // fetched through keyAt.
                        for (int i = downloadInfoSparseArray.size() - 1; i >= 0; i--) {
                            DownloadInfo downloadInfo = downloadInfoSparseArray.get(downloadInfoSparseArray.keyAt(i));
                            if (downloadInfo != null) {
                                Downloader.getInstance(AdGlobals.getContext()).clearDownloadData(downloadInfo.getId());

                            }
                        }
                    } catch (Throwable e) {

                    }
                }
            }
        });
    }

    /**
     * The private constructor leaves InstanceHolder as the only place an instance is made.
     */
    private AppDownloaderHolder() {
    }


}
