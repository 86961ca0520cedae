/*
 * Detects when a configuration entry delivered in a Bundle changes and reports the new value.
 * logBundle stores the Bundle. isEnabled then reads the key, major, minor and flag from it,
 * compares them with the values cached in PreferenceCache, saves the new ones when they differ and
 * returns whether they did. clearCache builds a JSON report from the fields isEnabled filled and
 * sends it through DeviceHelper, so isEnabled must run first or the report uses the empty key and
 * zero defaults. getName supplies the context that buildReport reads for the server time.
 */
package cn.jiguang.schedule;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.cache.BaseAction;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache.PreferenceCache;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigChangeTask extends BaseAction {
    /**
     * Set only by getName; buildReport passes it to getServerTimeSeconds.
     */
    public Context appContext;
    public Bundle args;
    /**
     * These four hold defaults until isEnabled copies values from args.
     */
    public String configKey = "";
    public int majorVersion = 0;
    public int minorVersion = 0;
    public int flag = 0;

    // True when the stored flag or the stored "major/minor" version for the key differs from the given one.
    public static boolean hasChanged(Context context, String key, int major, int minor, int expectedFlag) {
        // An empty or null key, or a negative version, counts as unchanged, so nothing is stored
        // or reported.
        if (TextUtils.isEmpty(key) || major < 0 || minor < 0) {
            return false;
        }
        int intByName = PreferenceCache.getIntByName(context, key);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intByName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expectedFlag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);
        // A flag mismatch alone is enough; the version text is compared only when the flags agree.
        if (intByName != expectedFlag) {
            return true;
        }
        // The version is stored as one string of major, separator, minor; e.g. a stored string
        // built from 2 and 3 differs from one built from 2 and 4, so this returns true.
        return !PreferenceCache.getStringFor(context, key).equals(major + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + minor);
    }

    /**
     * The values array always starts with major and minor. Three recognized keys extend it to four
     * elements with a key-specific device value plus the flag, and any other key keeps just the
     * two.
     */
    private JSONObject buildReport(String key, int major, int minor) {
        try {
            JSONObject report = new JSONObject();
            JSONArray values = new JSONArray();
            JSONObject entry = new JSONObject();
            values.put(major);
            values.put(minor);
            // Each branch appends a different device reading; the flag always follows it as the
            // fourth element.
            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key)) {
                values.put(DeviceHelper.getSdkVersionInt());
                values.put(this.flag);
            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key)) {
                values.put(DeviceHelper.readDigitConfigKey2());
                values.put(this.flag);
            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(key)) {
                values.put(DeviceHelper.readDigitConfigKey23());
                values.put(this.flag);
            }
            entry.put(key, values);
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getServerTimeSeconds(this.appContext));
            report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entry);
            return report;
        } catch (JSONException e) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            // A null result makes clearCache log a warning instead of sending.
            return null;
        }
    }

    @Override
    public String getName(Context context) {
        this.appContext = context;
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Empty body, so this action never deletes its cache entry.
     */
    @Override
    public void deleteCache(Context context, String str) {
    }

    @Override
    public void logBundle(String str, Bundle bundle) {
        // Only keeps the bundle; its contents are read later by isEnabled.
        this.args = bundle;
    }

    @Override
    public boolean isEnabled() {
        // Without a bundle the fields keep their previous values and no change is reported.
        if (this.args == null) {
            return false;
        }
        this.configKey = this.args.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Missing integer entries default to 0, which still passes the non-negative check in
        // hasChanged.
        this.majorVersion = this.args.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        this.minorVersion = this.args.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        this.flag = this.args.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.configKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.majorVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.minorVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.flag);
        boolean hasChanged = hasChanged(this.appContext, this.configKey, this.majorVersion, this.minorVersion, this.flag);
        if (!hasChanged) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.configKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            // Saving both flag and version here means a second isEnabled with the same bundle
            // returns false, so each change is reported once.
            String version = this.majorVersion + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.minorVersion;
            PreferenceCache.saveIntFor(this.appContext, this.configKey, this.flag);
            PreferenceCache.saveStringFor(this.appContext, this.configKey, version);
        }
        return hasChanged;
    }

    @Override
    public void clearCache(Context context, String str) {
        // Uses the fields from the last isEnabled call, not the str argument.
        JSONObject buildReport = buildReport(this.configKey, this.majorVersion, this.minorVersion);
        if (buildReport == null) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            DeviceHelper.reportObject(context, buildReport);
        }
    }
}
