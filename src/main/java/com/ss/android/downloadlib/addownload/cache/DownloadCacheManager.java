/*
 * Keeps in-memory caches, keyed by id, of download models, event configs, controllers and ad
 * download records. Only the ad records are mirrored to storage through DownloadPersistence.
 * loadFromStorage merges the stored records in once, on the download pool, guarded by the loaded
 * flag; putAdModel and removeAdModels change the map and then queue the matching save or delete.
 * Lookups scan ad records by ad id, download id, url or package name. createBundle gathers the
 * model, config and controller for one id and puts no-op objects in place of a missing config or
 * controller.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.NoopDownloadController;
import com.ss.android.download.api.download.NoopEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.AppDownloaderHolder;
import com.ss.android.downloadlib.helper.CommonUtils;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 封装一些定义模型类
 */
public class DownloadCacheManager {

    /**
     * Set once the stored ad records have been merged in; volatile so that the unlocked first
     * check in loadFromStorage sees a write made on another thread.
     */
    public volatile boolean loaded = false;
    /**
     * Keyed by the model's own id; eventConfigs and controllers use the same ids, which is why
     * removeById clears all three together.
     */
    public final ConcurrentHashMap<Long, DownloadModel> downloadModels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadEventConfig> eventConfigs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Long, DownloadController> controllers = new ConcurrentHashMap<>();
    /**
     * Keyed by ad id; this is the only map written to storage.
     */
    public final ConcurrentHashMap<Long, AdDownloadRecord> adModels = new ConcurrentHashMap<>();


    /**
     * Runs asynchronously, so a caller reading adModels right after this returns may still find it
     * empty. The check is repeated under the class lock so that concurrent calls merge storage
     * only once; putAll lets a stored record replace an in-memory record with the same ad id.
     */
    public void loadFromStorage() {
        AppDownloaderHolder.getInstance().executeOnDownloadPool(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    synchronized (DownloadCacheManager.class) {
                        if (!loaded) {
                            adModels.putAll(DownloadPersistence.getInstance().loadAll());
                            loaded = true;
                        }
                    }
                }
            }
        }, true);
    }

    /**
     * Returns the live map rather than a copy, so changes made through it change the cache itself.
     */
    public ConcurrentHashMap<Long, AdDownloadRecord> getAdModels() {
        return adModels;
    }

    private DownloadCacheManager() {

    }

    public static DownloadCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * A null model is ignored, and a later model with the same id replaces the earlier one. A deep
     * link, when present, is stamped with the model's id and package name so that it can be tied
     * back to this download.
     */
    public void addModel(DownloadModel downloadModel) {
        if (downloadModel == null) {
            return;
        }
        downloadModels.put(downloadModel.getId(), downloadModel);
        if (downloadModel.getDeepLink() != null) {  //获取到downloadModel 中关于应用内跳转部分
            downloadModel.getDeepLink().setId(downloadModel.getId());
            downloadModel.getDeepLink().setPackageName(downloadModel.getPackageName());            //存入包名
        }
    }

    /**
     * A null config is ignored, so passing null never clears an entry; use removeById for that.
     */
    public void putEventConfig(long id, DownloadEventConfig eventConfig) {
        if (eventConfig != null) {
            this.eventConfigs.put(id, eventConfig);
        }
    }

    /**
     * As with putEventConfig, null is ignored rather than removing a cached controller.
     */
    public void putController(long id, DownloadController controller) {
        if (controller != null) {
            this.controllers.put(id, controller);
        }
    }

    /**
     * Synchronized with removeAdModels so that map changes and their queued storage edits are
     * issued in the same order; the write itself happens later on the download pool.
     */
    public synchronized void putAdModel(AdDownloadRecord adDownloadModel) {
        if (adDownloadModel == null) {
            return;
        }
        adModels.put(adDownloadModel.getAdId(), adDownloadModel);
        DownloadPersistence.getInstance().saveAdModel(adDownloadModel);
    }

    /**
     * Leaves adModels untouched; ad records are removed only through removeAdModels.
     */
    public void removeById(long id) {
        this.downloadModels.remove(id);
        this.eventConfigs.remove(id);
        this.controllers.remove(id);
    }

    public DownloadModel getDownloadModel(long id) {
        return this.downloadModels.get(id);
    }


    public AdDownloadRecord getAdModel(long id) {
        return this.adModels.get(id);
    }

    /**
     * Returns the first match in the map's iteration order, which ConcurrentHashMap does not
     * define, so when several records share a url any of them may come back. A null or empty url
     * gives null.
     */
    public AdDownloadRecord getAdModelByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Collection<AdDownloadRecord> models = this.adModels.values();
        for (AdDownloadRecord model : models) {
            if (model != null && url.equals(model.getDownloadUrl())) {
                return model;
            }
        }
        return null;
    }

    public AdDownloadRecord getAdModelByPackageName(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        Collection<AdDownloadRecord> models = this.adModels.values();
        for (AdDownloadRecord model : models) {
            if (model != null && packageName.equals(model.getPackageName())) {
                return model;
            }
        }
        return null;
    }

    public DownloadEventConfig getEventConfig(long id) {
        return this.eventConfigs.get(id);
    }

    public DownloadController getController(long id) {
        return this.controllers.get(id);
    }

    /**
     * Every cached AdDownloadModel with this url gets the package name, not just the first one;
     * other model types are skipped, and an empty argument does nothing.
     */
    public void updatePackageName(String downloadUrl, String packageName) {  //更新包名
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(packageName)) {
            return;
        }
        Collection<DownloadModel> downloadModelMap = downloadModels.values();  //downloadModels 是保存下载Model 的容器
        for (DownloadModel downloadModel : downloadModelMap) {
            if (downloadModel instanceof AdDownloadModel && TextUtils.equals(((AdDownloadModel) downloadModel).getDownloadUrl(), downloadUrl)) {
                ((AdDownloadModel) downloadModel).setPackageName(packageName);
            }
        }
    }

    /**
     * 从ModelMap 中找到匹配的adModel。 find process is in the order one to most [downloadId] >
     * [extraId] > [url]
     */
    public AdDownloadRecord findAdModel(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }

        AdDownloadRecord adModel = null;
        Collection<AdDownloadRecord> models = this.adModels.values();
        //在model 中找到对应的downloadId 并判定所得值不为空，返回
        for (AdDownloadRecord model : models) {
            if (model != null && model.getDownloadId() == downloadInfo.getId()) {
                adModel = model;
                break;
            }
        }
        if (adModel != null) {
            return adModel;
        }

        // Second step: reads a long from the extra JSON under a fixed key. A value of 0 counts as
        // absent and falls through to url matching, and malformed JSON is caught and falls through
        // the same way.
        if (!TextUtils.isEmpty(downloadInfo.getExtra())) {
            try {
                //尝试从extra 中找到extraId
                JSONObject extObj = new JSONObject(downloadInfo.getExtra());
                long extraId = CommonUtils.optLongFromJson(extObj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (extraId != 0) {
                    for (AdDownloadRecord model : models) {
                        if (model != null && model.getAdId() == extraId) {
                            adModel = model;
                            break;
                        }
                    }
                    if (adModel != null) {
                        return adModel;
                    } else {
                        // The extra id named no cached record; after the warning the url search
                        // still runs.
                        DownloadLogger.getInstance().logWarning(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Last step. TextUtils.equals treats two nulls as equal, so a record without a url matches
        // a DownloadInfo whose url is null.
        for (AdDownloadRecord model : models) {
            if (model != null && TextUtils.equals(model.getDownloadUrl(), downloadInfo.getUrl())) {
                adModel = model;
                break;
            }
        }
        return adModel;
    }

    /**
     * Same scan as the first step of findAdModel; gives null when no record has this download id.
     */
    public AdDownloadRecord getAdModelByDownloadId(int id) {
        AdDownloadRecord adModel = null;
        Collection<AdDownloadRecord> models = this.adModels.values();
        for (AdDownloadRecord model : models) {
            if (model != null && model.getDownloadId() == id) {
                adModel = model;
                break;
            }
        }
        return adModel;
    }

    @NonNull
    public Map<Long, AdDownloadRecord> updateAdModelsByUrl(String url, String packageName) {
        // Sets the package name in place on every cached record with this url and returns those
        // records keyed by ad id. Nothing is saved to storage here, and an empty url or package
        // name gives an empty map.
        Map<Long, AdDownloadRecord> adModels = new HashMap<>();
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(packageName)) {
            return adModels;
        }
        Collection<AdDownloadRecord> models = this.adModels.values();
        for (AdDownloadRecord model : models) {
            if (model != null && TextUtils.equals(model.getDownloadUrl(), url)) {
                model.setPackageName(packageName);
                adModels.put(model.getAdId(), model);
            }
        }
        return adModels;
    }

    /**
     * deleteIds must not be null. Ids are turned into strings because storage keys are the decimal
     * ad id, e.g. 42L becomes "42".
     */
    public synchronized void removeAdModels(List<Long> deleteIds) {
        List<String> adStrIds = new ArrayList<>();
        for (long id : deleteIds) {
            adStrIds.add(String.valueOf(id));
            adModels.remove(id);
        }
        DownloadPersistence.getInstance().deleteAdModels(adStrIds);
    }

    @NonNull
    public DownloadTaskParams createBundle(long id) {
        DownloadTaskParams params = new DownloadTaskParams();
        params.id = id;
        params.model = getDownloadModel(id);
        params.eventConfig = getEventConfig(id);
        if (params.eventConfig == null) {
            params.eventConfig = new NoopEventConfig();
        }
        params.controller = getController(id);
        if (params.controller == null) {
            params.controller = new NoopDownloadController();
        }
        return params;
    }

    /**
     * The instance is built when this holder class is first initialised, which class loading does
     * once.
     */
    public static class InstanceHolder {
        public static DownloadCacheManager instance = new DownloadCacheManager();

        public static DownloadCacheManager getInstance() {
            return instance;
        }
    }
}
