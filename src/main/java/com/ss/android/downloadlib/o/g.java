/*
 * Reacts to download cache sync and to download status changes for downloads that have an ad
 * record. onSuccess schedules a delayed pass over every ad model that retries one of three
 * actions, each limited by a counter kept in the download's sp values. A status change passes the
 * real status to the worker method. That method updates the ad model's failed-resume count, saves
 * the model and sends an event carrying a JSON snapshot of the download. Both paths refresh the
 * model store through bn.dr().ge() before reading it.
 */
package com.ss.android.downloadlib.o;

import androidx.annotation.WorkerThread;

import com.ss.android.downloadlib.addownload.cache.ll;
import com.ss.android.downloadlib.addownload.wb;
import com.ss.android.downloadlib.g_2;
import com.ss.android.downloadlib.helper.yk;
import com.ss.android.socialbase.downloader.depend.IDownloadCacheSyncStatusListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import org.json.JSONObject;

public class g implements com.ss.android.socialbase.appdownloader.o.rb, IDownloadCacheSyncStatusListener {
    @Override
    public void onStart() {

    }

    // Once the cache is synced, retries pending actions of tracked ad downloads up to a configured count.
    @Override
    public void onSuccess() {
        // Posted with a 5000 ms delay rather than run inline within the sync callback.
        g_2.dr().dr(new Runnable() {
            @Override
            public void run() {
                // Refreshes the model store before its values are read.
                com.ss.android.downloadlib.addownload.ge.bn.dr().ge();
                for (com.ss.android.downloadad.api.dr.ge model : com.ss.android.downloadlib.addownload.ge.bn.dr().o().values()) {
                    int id = model.i();
                    // A model whose id is 0 cannot be matched to a download and is skipped.
                    if(id == 0){
                        continue;
                    }
                    DownloadSetting downloadSetting = DownloadSetting.obtain(id);
                    // No default is given here, so an unset value stops processing unless it reads
                    // as 1.
                    if (downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 1) {
                        continue;
                    }
                    DownloadInfo info = Downloader.getInstance(wb.getContext()).getDownloadInfo(id);
                    if (info == null) {
                        continue;
                    }
                    // The three branches are exclusive: only the first one that matches acts, and
                    // each one calls a different xu action.
                    if (yk.ge(model) && !yk.o(model.q())) {
                        // The counter limits retries across syncs. With the default limit of 1, a
                        // count of 0 acts and stores "1"; on the next sync 1 is not below 1, so it
                        // is skipped.
                        int count = info.getSpIntVal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (count < downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1)) {
                            xu.dr().q(model);
                            info.setSpValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(count + 1));
                        }
                    } else if (info.getRealStatus() == -2) {
                        int count = info.getSpIntVal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (count < downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1)) {
                            xu.dr().dr(model);
                            info.setSpValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(count + 1));
                        }
                    } else if ((info.getRealStatus() == -3)
                            && DownloadUtils.isFileDownloaded(info)
                            && !yk.ge(model)) {
                        int count = info.getSpIntVal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (count < downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1)) {
                            xu.dr().o(model);
                            info.setSpValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(count + 1));
                        }
                    }

                }
            }
        }, 5000);
    }

    @Override
    public void dr(DownloadInfo downloadInfo, boolean isResuem) {
        if (downloadInfo != null) {
            int realStatus = downloadInfo.getRealStatus();
            dr(downloadInfo, realStatus, isResuem);
        }
    }

    @Override
    public void dr(List<DownloadInfo> list) {

    }

    /**
     * Marked to run off the main thread; it reads stores and builds and sends an event.
     */
    @WorkerThread
    public void dr(DownloadInfo downloadInfo, int status, boolean isResumt) {
        com.ss.android.downloadlib.addownload.ge.bn.dr().ge();
        com.ss.android.downloadad.api.dr.ge adModel = com.ss.android.downloadlib.addownload.ge.bn.dr().dr(downloadInfo);
        if (adModel == null) {
            return;
        }
        try {
            // On resume, the failed-resume count is copied. Otherwise a count of -1 means a
            // non-resume event was already sent, so this returns early; the count is then set to
            // -1, and only a later resume reopens reporting.
            if (isResumt) {
                adModel.o(downloadInfo.getFailedResumeCount());
            } else {
                if (adModel.qx() == -1) {
                    return;
                }
                adModel.o(-1);
            }
            // The updated model is saved before the event is built, so the stored record changes
            // even if building the JSON fails.
            ll.dr().dr(adModel);

            JSONObject extras = new JSONObject();
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getId());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getName());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getUrl());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getDownloadTime());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getCurBytes());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getTotalBytes());
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.isOnlyWifi() ? 1 : 0);
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getChunkCount());
            // Resume is encoded as 1 and anything else as 2; the wifi-only flag is encoded as 1 or
            // 0.
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isResumt ? 1 : 2);
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), downloadInfo.getFailedResumeCount());
            com.ss.android.downloadlib.g.dr.dr().dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extras, adModel);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
