/*
 * Fetches remote SDK settings on a background task when ConfigReader reports them expired, writes
 * the filtered values into a named preference file, and then rebuilds the in-memory SdkConfig by
 * passing each built-in default to a ConfigReader getter. loadConfig submits requestConfig to
 * TaskExecutor. requestConfig guards with the loading flag, sends the request, and on a matching
 * message id runs parseResponse, stores a marker preference, rebuilds config and notifies the
 * single listener. parseResponse sends most optional fields through copyOptionalField, which
 * stores a value only when it passes a check and removes the key when it is absent. clearConfig
 * wipes a named preference file.
 */
package com.cmic.gen.sdk.config;

import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.request.RequestManager;
import com.cmic.gen.sdk.request.ResponseCallback;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.PrefsHelper;
import com.cmic.gen.sdk.util.TaskExecutor;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

/**
 * 配置加载器：按需拉取远端配置并写入本地偏好；提供监听回调。
 */
public class ConfigLoader {

    /** 配置加载完成回调 */
    public interface ConfigCallback {
        void onLoaded(SdkConfig config);
    }

    /**
     * Only one listener is kept; setListener replaces it, and it is invoked from inside the
     * response callback after config has been rebuilt.
     */
    public ConfigCallback listener;

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static ConfigLoader instance;

    /**
     * Set before a request is sent and cleared at the end of the response callback, so a
     * requestConfig call made while one is in flight only logs and returns.
     */
    public volatile boolean loading = false;  // 标记是否正在加载
    /**
     * Built from an empty builder and never reassigned; it supplies the default passed to every
     * ConfigReader getter in createDefaultConfig.
     */
    public final SdkConfig defaultConfig;
    public SdkConfig config;

    public ConfigLoader(boolean useLocal) {
        this.defaultConfig = new SdkConfig.Builder().build();
        // useLocal true keeps the built-in defaults as the current config; false builds it from
        // ConfigReader right away.
        if (!useLocal) {
            this.config = createDefaultConfig();
        } else {
            this.config = defaultConfig;
        }
    }

    /**
     * Double-checked lazy singleton: useLocal only matters on the first call, and later calls
     * return the existing instance whatever they pass.
     */
    public static ConfigLoader getInstance(boolean useLocal) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(useLocal);
                }
            }
        }
        return instance;
    }

    /**
     * 拆分字符串后找到第一个包含 marker 的段，返回该段最后一个分隔字符之后的部分；
     * 找不到时返回空串。
     */
    private String extractTail(String input, String marker) {
        // Splits on a decrypted separator; if no part contains marker, chosen stays empty and is
        // returned as is.
        String[] parts = input.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String chosen = "";

        // 选择第一个包含标记的段
        for (String part : parts) {
            if (part.contains(marker)) {
                chosen = part;
                break;
            }
        }
        if (TextUtils.isEmpty(chosen)) {
            return chosen;
        }

        // Keeps only the text after the last occurrence of a decrypted separator, and idx + 1
        // skips exactly one character. With separator S, segment xSySz yields z; without the
        // separator the whole segment is returned.
        int idx = chosen.lastIndexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return (idx == -1) ? chosen : chosen.substring(idx + 1);
    }

    /* ---------- 请求 ---------- */

    private void requestConfig(PreferenceStore info) {
        // Re-entry guard: a second request made before the first response arrives is dropped, not
        // queued.
        if (loading) {
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        loading = true;

        RequestManager.getInstance().requestWithFlag(false, info, new ResponseCallback() {
            @Override
            public void onResponse(String msgId, String result, JSONObject obj) {
                try {
                    // Only a response whose msgId equals a fixed decrypted value is applied. Any
                    // other id leaves preferences and config untouched, but loading is still
                    // cleared.
                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(msgId)) {
                        parseResponse(obj);
                        // Records a fixed marker value once the response has been handled.
                        PrefsHelper.putString2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // Rebuilt only after parseResponse has run, so the listener receives the
                        // rebuilt object.
                        config = createDefaultConfig();
                        if (listener != null) listener.onLoaded(config);
                    }
                } catch (Exception e) {
                    // Exceptions are printed and swallowed so that loading is still reset below.
                    e.printStackTrace();
                }
                loading = false;
            }
        });
    }

    /** 将远端下发配置写入本地偏好。*/
    private void parseResponse(JSONObject obj) {
        // All writes go through this one editor. An exception anywhere in the try block jumps past
        // commit.
        PrefsHelper.PrefsEditor ed = PrefsHelper.editNamed(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            /* ---- 值以小时为单位 ---- */
            if (obj.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                // The value arrives as a string of whole hours; a non-numeric value throws
                // NumberFormatException, which the outer catch logs, skipping commit.
                int hours = Integer.parseInt(obj.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                // Long arithmetic avoids int overflow: 24 hours gives 86,400,000 ms, while 1000
                // hours gives 3,600,000,000 ms, which exceeds the int range. The stored value is
                // an absolute time of now plus this duration.
                long ms = hours * 60L * 60L * 1000L;
                ed.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis() + ms);
            }

            // Everything below depends on a nested object; when it is absent, none of its keys are
            // written or removed.
            if (obj.has(StringDecryptor.decrypt(new byte[]{15, -86, 34, -93, 37, -94, 32, -84, 63, -79}, new byte[]{}))) {
                JSONObject data = obj.getJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                if (data.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    String raw = data.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The same raw string is tested for three different markers. Each match stores
                    // the tail of its own segment under a separate key, and an empty tail leaves
                    // the previous value in place.
                    if (raw.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        String tail = extractTail(raw, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(tail)) ed.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tail);
                    }
                    if (raw.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        String tail = extractTail(raw, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(tail)) ed.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tail);
                    }
                    if (raw.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        String tail = extractTail(raw, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(tail)) ed.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tail);
                    }
                } else {
                    // Without the source field, the derived keys are removed so that stale values
                    // do not survive.
                    ed.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ed.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ed.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }

                // Each optional field is stored only if it passes copyOptionalField's check, and
                // it is removed when missing.
                copyOptionalField(data,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        ed);
                copyOptionalField(data,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        ed);
                copyOptionalField(data, StringDecryptor.decrypt(new byte[]{-11, -20, -7, -13, -13, -1, -1, -16, -32, -108, -23, -20, -1, -13, -30}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ed);
                copyOptionalField(data, StringDecryptor.decrypt(new byte[]{-68, -65, -80, -96, -70, -84, -74, -93, -87, -59, -96, -65, -74, -96, -85}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ed);
                copyOptionalField(data,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ed);
                copyOptionalField(data, StringDecryptor.decrypt(new byte[]{9, -50, 5, -47, 15, -35, 7, -78, 122, -70, 21, -61, 26, -46, 3, -58, 21, -50, 3, -47, 30}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ed);

                if (data.has(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    String raw = data.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // Strips a decrypted substring, then splits. Exactly two non-empty parts are
                    // required, and they are parsed as integers in order: the first becomes lon
                    // and the second lat.
                    String[] parts = raw.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "")
                            .split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (parts.length == 2 && !TextUtils.isEmpty(parts[0]) && !TextUtils.isEmpty(parts[1])) {
                        try {
                            int lon = Integer.parseInt(parts[0]);
                            int lat = Integer.parseInt(parts[1]);
                            ed.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), lon);
                            ed.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), lat);
                        } catch (Exception ex) {
                            // A parse failure only logs: neither integer is written, and the other
                            // edits still reach commit.
                            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }
                } else {
                    // Both integer keys are removed when the field is absent.
                    ed.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ed.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }

            ed.commit();
        } catch (Exception e) {
            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            e.printStackTrace();
        }
    }

    /**
     * 按键校验下发的值，通过则写入偏好；键不存在则移除。
     */
    private void copyOptionalField(JSONObject obj, String key, String dft, PrefsHelper.PrefsEditor ed) {
        // When the key is missing it is removed from preferences rather than kept from an earlier
        // response.
        if (obj.has(key)) {
            String val = obj.optString(key, dft);
            // 对特定键，要求值包含指定片段
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key)) {
                if (!TextUtils.isEmpty(val) &&
                        (val.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                                val.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) ||
                                val.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                )) {
                    ed.putString(key, obj.optString(key, dft));
                }
            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(val)
                    || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(val)) {
                ed.putString(key, obj.optString(key, dft));
            }
        } else {
            ed.remove(key);
        }
    }

    /**
     * Each field is read through a ConfigReader getter that is given the matching built-in
     * default.
     */
    private SdkConfig createDefaultConfig() {
        return new SdkConfig.Builder()
                .setToken(ConfigReader.getStringFallback(defaultConfig.getToken()))
                .setSecret(ConfigReader.getString(defaultConfig.getSecret()))
                .setAccountId(ConfigReader.getStringFallback(defaultConfig.getAccountId()))
                .setEndpoint(ConfigReader.getStringOrEmpty(defaultConfig.getEndpoint()))
                .setLogEnabled(ConfigReader.checkSimOperator(defaultConfig.isLogEnabled()))
                .setSecureEnabled(ConfigReader.checkSimOperatorFallback(defaultConfig.isSecureEnabled()))
                .setDebugEnabled(ConfigReader.containsMarkerB(defaultConfig.isDebugEnabled()))
                .setCacheEnabled(ConfigReader.containsMarkerA(defaultConfig.isCacheEnabled()))
                .setRetryEnabled(ConfigReader.isValidState(defaultConfig.isRetryEnabled()))
                .setHttpsEnabled(ConfigReader.matchesOperator(defaultConfig.isHttpsEnabled()))
                .setTimeoutMillis(ConfigReader.getInt(defaultConfig.getTimeoutMillis()))
                .setRetryCount(ConfigReader.getIntFallback(defaultConfig.getRetryCount()))
                .build();
    }

    public SdkConfig getDefaultConfig() { return defaultConfig; }
    public void setListener(ConfigCallback l) { this.listener = l; }

    /**
     * Does nothing unless ConfigReader reports expiry. The request runs on a TaskExecutor task,
     * and its result arrives later through the listener, not as a return value.
     */
    public void loadConfig(PreferenceStore info) {
        if (ConfigReader.isExpired()) {
            TaskExecutor.submit(new TaskExecutor.SafeRunnable() {
                @Override
                public void runTask() {
                    DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    requestConfig(info);
                }
            });
        }
    }

    public SdkConfig getCurrentConfig() {
        return config;
    }

    public void clearConfig() {
        // Clears every key in the named file and commits, rather than removing individual keys.
        PrefsHelper.PrefsEditor ed = PrefsHelper.editNamed(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ed.clear();
        ed.commit();
    }
}
