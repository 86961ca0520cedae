/*
 * Stores ad download records in a private SharedPreferences file opened through
 * SharePreferenceProxy, with one entry per record: the decimal ad id as key and the record's JSON
 * text as value. loadAll reads every entry on the calling thread. saveAdModels and deleteAdModels
 * queue their edits on the download pool and commit them with apply, so a read made right after a
 * save may not see it yet.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.AppDownloaderHolder;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * persist download data for future
 */
public class DownloadPersistence {

    private DownloadPersistence() {
    }

    /**
     * Opened again on each call; the file name comes from StringDecryptor.
     */
    private SharedPreferences openPreferences() { //通过 SharePreferenceProxy 打开存储用的 SharedPreferences
        return SharePreferenceProxy.getSharedPreferences(AdGlobals.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static class InstanceHolder {
        public static DownloadPersistence instance = new DownloadPersistence();

        public static DownloadPersistence getInstance() {
            return instance;
        }
    }

    public static DownloadPersistence getInstance() {
        return InstanceHolder.getInstance();
    }

    @NonNull                   //读取所有AdDownloadRecord
    public ConcurrentHashMap<Long, AdDownloadRecord> loadAll() {
        // Entries are checked one at a time, and an entry is skipped when its key is not a number,
        // its JSON fails to parse, its id is not positive or fromJson gives null. One bad entry
        // does not stop the rest, and the result is never null. Example: key "12" with valid JSON
        // loads, while keys "0" and "abc" are dropped.
        ConcurrentHashMap<Long, AdDownloadRecord> adDownloadModelMap = new ConcurrentHashMap<>();
        SharedPreferences preferences = this.openPreferences();
        Map<String, ?> map = preferences.getAll();
        if (map == null) {
            return adDownloadModelMap;
        }
        Set<?> entries = map.entrySet();

        for (Object object : entries) {
            Map.Entry entry = (Map.Entry) object;
            if (entry.getValue() == null) {
                continue;
            }
            try {
                // SharedPreferences keys are strings, so the cast holds; a non-numeric key makes
                // Long.valueOf throw NumberFormatException, which is caught below.
                long id = Long.valueOf((String) entry.getKey());
                AdDownloadRecord model = AdDownloadRecord.fromJson(new JSONObject(String.valueOf(entry.getValue())));
                if (id <= 0 || model == null) {
                    continue;
                }
                adDownloadModelMap.put(id, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return adDownloadModelMap;
    }

    /**
     * Wraps the one record in a list so that it takes the same asynchronous path as a batch.
     */
    public void saveAdModel(AdDownloadRecord model) {
        Collection<AdDownloadRecord> models = new ArrayList<>();
        models.add(model);
        saveAdModels(models);
    }

    /**
     * Only non-null records with a non-zero ad id are written, and a record replaces any stored
     * entry with the same id. The lock covers only queuing the task, not the write, which runs
     * later on the pool.
     */
    public synchronized void saveAdModels(final Collection<AdDownloadRecord> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        AppDownloaderHolder.getInstance().executeOnDownloadPool(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = openPreferences().edit();
                for (AdDownloadRecord model : models) {
                    if (model != null && model.getAdId() != 0) {
                        editor.putString(String.valueOf(model.getAdId()), model.toJson().toString());
                    }
                }
                editor.apply();
            }
        }, true);
    }


    /**
     * Ids must be the decimal strings written by saveAdModels; removing a key that is not stored
     * has no effect.
     */
    public void deleteAdModels(final List<String> deleteIds) {
        if (deleteIds == null || deleteIds.isEmpty()) {
            return;
        }
        AppDownloaderHolder.getInstance().executeOnDownloadPool(new Runnable() {
            @Override
            public void run() {
                SharedPreferences.Editor editor = openPreferences().edit();
                for (String id : deleteIds) {
                    editor.remove(id);
                }
                editor.apply();
            }
        }, true);

    }
}
