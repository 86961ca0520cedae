/*
 * Decides whether crash and ANR reporting is on, asking a server at most once a day and otherwise
 * using the last stored answer. refresh either hands the fetch to a background task, which stores
 * the fetch time and returned flags in preferences before starting the services, or loads the
 * stored flag into enabled and starts them at once. The crash handler and ANR monitor start only
 * while enabled is true.
 */
package cn.jiguang.crash2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.cache.config.CryptoConfig;
import cn.jiguang.cache5.CacheManager;
import common.strings.codec.core.impl.StringCodec;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ReportConfigManager {
    public static final String serverUrl = StringCodec.decode(new byte[]{});
    /**
     * Replaces serverUrl only while CryptoConfig.debugMode is on and this string is not empty.
     */
    public static String debugServerUrl = "";
    /**
     * Shared by the stored-flag path and the background fetch; startServices reads it to decide
     * whether anything starts.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Tells the fetch task that requestServerConfig has finished; see that method's finally block.
     */
    public static AtomicBoolean requesting = new AtomicBoolean(false);

    public static AtomicBoolean getRequesting() {
        return requesting;
    }

    /**
     * Example: if the last fetch was 50,000,000 ms ago, that is below 86,400,000, so the stored
     * flag is used and services start on the caller's thread. At 90,000,000 ms the fetch is queued
     * on the executor and this method returns at once.
     */
    public static void refresh(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long lastFetchTime = PrefsHelper.getValue(context, Setting.lastConfigFetchTime()).longValue();
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentTimeMillis + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastFetchTime);
        // The remote config is fetched again only when more than a day has passed since the last fetch
        if (currentTimeMillis - lastFetchTime > 86400000) {
            ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
                @Override
                public void doWork() {
                    JSONObject config = ReportConfigManager.fetchServerConfig(context);
                    if (ReportConfigManager.getRequesting().get()) {
                        // The fetch time is stored even when config is null, so a failed or
                        // offline request is not retried until another day has passed.
                        PrefsHelper.storeItems(context, new Setting[]{Setting.lastConfigFetchTime().setValue(Long.valueOf(currentTimeMillis))});
                        if (config != null) {
                            // Each setting is read from the response with a default of false when
                            // its key is missing; the enabled flag is persisted for the non-fetch
                            // path and mirrored in memory.
                            PrefsHelper.storeItems(context, new Setting[]{Setting.reportEnabled().setValue(Boolean.valueOf(config.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)))});
                            ReportConfigManager.getEnabled().set(config.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false));
                            CacheManager.getInstance().setEnabled(context, config.optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false));
                        }
                        // Runs whether or not config arrived; without it, services start only if
                        // enabled was already true in memory, since this path does not load the
                        // stored flag.
                        ReportConfigManager.restartServices(context);
                    }
                }
            });
            return;
        }
        // Only reached when the last fetch is recent; the cache manager is initialised here, not
        // on the fetch path.
        enabled.set(PrefsHelper.getValue(context, Setting.reportEnabled()).booleanValue());
        startServices(context);
        CacheManager.getInstance().init(context);
    }

    public static AtomicBoolean getEnabled() {
        return enabled;
    }

    public static JSONObject fetchServerConfig(Context context) {
        return requestServerConfig(context);
    }

    public static void restartServices(Context context) {
        startServices(context);
    }

    /**
     * Nothing starts while enabled is false; the crash handler is initialised before it is
     * registered.
     */
    public static void startServices(Context context) {
        if (enabled.get()) {
            CrashHandler.getInstance().init(context);
            CrashHandler.getInstance().register();
            AnrManager.start2(context);
        }
    }

    /**
     * Returns the response's nested config object, or null when the device is offline, the app key
     * is empty, the status is not 200, the body is empty, its code field is not 2000, the nested
     * object is absent, or anything throws.
     */
    public static JSONObject requestServerConfig(Context context) {
        requesting.set(false);
        try {
            if (!PackageUtils.isNetworkConnected(context)) {
                return null;
            }
            String appKey = AppInfoUtils.getAppKey(context);
            if (TextUtils.isEmpty(appKey)) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            String url = serverUrl;
            if (CryptoConfig.debugMode && !TextUtils.isEmpty(debugServerUrl)) {
                url = debugServerUrl;
            }
            JSONObject body = new JSONObject();
            body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
            body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), CoreInitializer.logTag);
            body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.toString(Build.VERSION.SDK_INT));
            // A null or empty device property is sent as an empty string so the field is present
            // in every body.
            String deviceProperty = PackageUtils.getDeviceProperty();
            if (TextUtils.isEmpty(deviceProperty)) {
                deviceProperty = "";
            }
            body.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceProperty);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + url + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + body.toString());
            // Five headers are set, one carrying the same app key that is in the body, and the
            // JSON body is sent as a POST.
            HttpRequest httpRequest = new HttpRequest(url);
            httpRequest.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
            httpRequest.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            httpRequest.setBody(body.toString());
            HttpResponse response = HttpUtils.httpPost(context, httpRequest);
            int responseCode = response.getResponseCode();
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseCode);
            if (200 == responseCode) {
                String responseBody = response.getResponseBody();
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{66, -85, 127, -70, 99, -73, 84, -96, 101, -68, 104, -122, 116, -94, 97, -85, 99}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseBody);
                if (!TextUtils.isEmpty(responseBody)) {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{-14, -31, -49, -16, -45, -3, -28, -22, -43, -10, -40, -52, -60, -24, -47, -31, -45}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseBody);
                    JSONObject responseJson = new JSONObject(responseBody);
                    if (responseJson.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 2000 && responseJson.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != null) {
                        return responseJson.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }
            return null;
        } catch (Throwable throwable) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
            return null;
        } finally {
            // Runs on every exit, including the early null returns, so requesting is true once
            // this method is done.
            requesting.set(true);
        }
    }
}
