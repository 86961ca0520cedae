/*
 * Chooses at startup between stored remote settings and built-in defaults, keeps the current
 * SdkConfig, and hands out copies of it. init reads a stored token: if it equals a fixed value, it
 * takes the loader's stored-values config; otherwise it uses defaults and, when a different
 * non-empty token exists, clears the loader's preferences. It registers itself as the loader's
 * listener, so onLoaded replaces currentConfig after each applied response.
 */
package com.cmic.gen.sdk.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.PrefsHelper;

import app.ui.splash.progress.StringDecryptor;

/**
 * 配置统一入口：决定是否走远端、维护当前配置、提供外部访问方法。
 */
public class ConfigManager implements ConfigLoader.ConfigCallback {

    public SdkConfig currentConfig;
    public SdkConfig fallbackConfig;
    public ConfigLoader loader;
    /**
     * Holds the first Context passed to getInstance for as long as the class stays loaded.
     */
    @SuppressLint("StaticFieldLeak")
    public static ConfigManager instance;
    public Context context;

    public ConfigManager(Context context) {
        this.context = context;
        init();
    }

    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    private void init() {
        String token = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        // This check picks the ConfigLoader variant only if the loader singleton has not been
        // created yet.
        if (!TextUtils.isEmpty(token) && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(token)) {
            loader = ConfigLoader.getInstance(false);
            currentConfig  = loader.getCurrentConfig();
        } else {
            loader = ConfigLoader.getInstance(true);
            currentConfig  = loader.getDefaultConfig();
            // A non-empty token that does not match causes stored settings to be cleared; an empty
            // token leaves them as they are.
            if (!TextUtils.isEmpty(token)) resetConfig();
        }
        loader.setListener(this);
        fallbackConfig = loader.getDefaultConfig();
    }

    private void resetConfig() {
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        loader.clearConfig();
    }

    /** 返回当前配置的副本，复制失败时返回默认配置。 */
    public SdkConfig getConfig() {
        try {
            // Returns a copy rather than the shared field; if copy throws, the built-in defaults
            // are returned instead.
            return currentConfig.copy();
        } catch (CloneNotSupportedException e) {
            return fallbackConfig;
        }
    }

    @Override
    public void onLoaded(SdkConfig config) {
        currentConfig = config;
    }

    public void loadConfig(PreferenceStore info) {
        loader.loadConfig(info);
    }
}
