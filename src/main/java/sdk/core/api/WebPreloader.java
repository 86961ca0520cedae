/*
 * Loads pages ahead of use into pooled WebViews, with an optional local cache source, and fetches
 * remote config in the background. load and loadDefaults pass one url to loadWithCache, which sets
 * the path and raw resource on the single WebCacheInterceptor instance and then calls loadAll,
 * which calls loadPage for each url. Because those cache settings live on a shared instance, they
 * must be set before the pages load, and they apply to every later load too. start dispatches an
 * event and submits loadConfig to TaskUtils, which stores the fetched array in BarrageDataSource.
 */
package sdk.core.api;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.brilaria.lazyprofit.web.LpWebView;

import client.sdk.core.config.DeviceInfo;
import app.common.core.data.BarrageDataSource;
import app.sdk.core.api.PageListener;
import app.analytics.events.report.Dispatcher2;
import app.sdk.web.request.ConfigRequest;
import client.sdk.core.config.Endpoints;
import app.core.common.web.PageWebViewClient;
import app.core.common.web.WebCacheInterceptor;
import app.core.common.web.WebChromeHandler;
import app.core.common.web.WebViewPool;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import tasks.TaskUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WebPreloader {

    /**
     * Not assigned in this class, so getHandlers returns null unless code elsewhere sets it.
     */
    public ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>> handlers;

    /**
     * Also not assigned here; getClient returns whatever code elsewhere has stored.
     */
    public PageListener client;


    // ==================== 自定义 WebView 逻辑 ====================
    public final ListenerImpl createListener() {
        // A new instance on each call, so each WebView client and chrome handler keeps its own
        // startTime.
        return new ListenerImpl();
    }

    // ==================== 工具方法 ====================
    public final void loadWithCache(Context context, List<String> urls, String localPath, int rawResourceId) {
        // These values sit on the shared interceptor, so they also affect pages loaded later, not
        // only these urls.
        WebCacheInterceptor.INSTANCE.setLocalPath(localPath);
        WebCacheInterceptor.INSTANCE.setRawResourceId(rawResourceId);
        loadAll(context, urls);
    }

    public final boolean isEnabled() {
        // True exactly when DeviceInfo reports the device as offline.
        return DeviceInfo.INSTANCE.isOffline();
    }

    public final void loadAll(Context context, List<String> urls) {
        // One failing url ends the loop, so the remaining urls are skipped and the error is only
        // printed.
        try {
            for (String url : urls) {
                loadPage(context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public final void loadPage(Context context, String url) {
        LpWebView webView = WebViewPool.Companion.getInstance().acquire(context);
        // The client and the chrome handler get separate listeners, so their elapsed times are
        // measured independently.
        webView.setCustomWebViewClient(new PageWebViewClient(createListener()));
        webView.setCustomWebChromeClient(new WebChromeHandler(createListener()));
        webView.loadUrl(url);
        // The pool is refilled after each load; under Kotlin's default-argument convention, mask 2
        // selects the default for the int argument, so the 0 passed here is not used.
        WebViewPool.initPoolWithDefaults$default(WebViewPool.Companion.getInstance(), context, 0, 2, null);
    }

    public final void load(Context context, String adid,String localPath, int rawResourceId) {
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        StringDecryptor.decrypt(new byte[]{},
                new byte[]{});
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), BASE_TAG);
        // The adid is loaded as the single url in the list.
        loadWithCache(context, CollectionsKt.listOf(adid), localPath, rawResourceId);
    }

    /**
     * Passed as the second dispatch argument by load and start.
     */
    public static final String BASE_TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});


    // 按 mask 位选用默认参数
    public static void loadDefaults(WebPreloader receiver, Context ctx, String adid, String localPath, int rawResId, int mask, Object obj) {
        // Each mask bit swaps one argument for a preset: mask 6 uses the configured preload url
        // and an empty local path but keeps rawResId, and mask 8 passes -1 as the resource id.
        receiver.load(ctx, (mask & 2) != 0 ? PreloadSettings.Companion.getInstance().getPreloadUrl() : adid, (mask & 4) != 0 ? "" : localPath, (mask & 8) != 0 ? -1 : rawResId);
    }

    // 拉取配置并写入 BarrageDataSource
    public static final Unit loadConfig() {
        try {
            JSONArray jsonArray = new ConfigRequest(Endpoints.INSTANCE.getConfigPath()).execute();
            String s = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonArray;
            // A null array leaves BarrageDataSource unchanged and returns null, while an exception
            // also leaves it unchanged but returns Unit.
            if (jsonArray != null) {
                BarrageDataSource.INSTANCE.setJsonData(jsonArray);
                return Unit.INSTANCE;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            String s = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
            return Unit.INSTANCE;
        }
    }

    public final void start() {
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), BASE_TAG);
        // The config loads asynchronously, so BarrageDataSource may not be filled yet when start
        // returns.
        TaskUtils.submit(WebPreloader::loadConfig);


    }

    public final ConcurrentHashMap<String, Function4<Activity, JSONObject, IAPCommonApi.IAPCallback, Function0<Unit>, Unit>> getHandlers() {
        return handlers;
    }

    public final PageListener getClient() {
        return client;
    }

}
