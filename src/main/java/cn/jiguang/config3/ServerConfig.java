/*
 * Resolves which hosts and ports the connection code uses. Each getter first checks for a
 * non-empty test value when JCoreManager reports a test environment, then a host that
 * applyServerConfig stored in preferences, and finally a built-in value from StringDecryptor.
 * applyServerConfig writes the two stored hosts under the Setting U and V keys, and getPrimaryHost
 * and getSecondaryHost read them back. The host maps are filled once in the static block.
 * overrideHost and overridePort are mutable statics that ProbeTask reads on every probe.
 */
package cn.jiguang.config3;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public class ServerConfig {

    /**
     * Filled in the static block with port 19000 for each entry; LinkedHashMap keeps put order,
     * and a repeated key replaces an entry rather than adding one.
     */
    public static final LinkedHashMap<String, Integer> defaultHostPorts = new LinkedHashMap<String, Integer>();
    /**
     * All four hosts are Base64-decoded before any put, so if one decode throws, the catch leaves
     * this map empty rather than partly filled.
     */
    public static final LinkedHashMap<String, Integer> backupHostPorts;
    /**
     * When non-empty, ProbeTask replaces each probed host with this one and resolves it again.
     */
    public static String overrideHost;
    /**
     * Only values above zero take effect; 0 keeps each endpoint's own port.
     */
    public static int overridePort;

    // Test environment hosts
    public static final LinkedHashMap<String, Integer> testHostPorts;
    /**
     * Created empty in the static block; getBackupHostPorts falls back to backupHostPorts while it
     * stays empty.
     */
    public static final LinkedHashMap<String, Integer> testBackupHostPorts;

    // Optional custom test hosts
    public static String testCustomHostA = "";
    /**
     * Each of A to D wins in a test environment only when non-empty: A for getPrimaryHost, B for
     * getSecondaryHost, C for getFallbackHost, D for getTertiaryHost.
     */
    public static String testCustomHostB = "";
    public static String testCustomHostC = "";
    public static String testCustomHostD = "";

    /**
     * Get primary endpoint host
     */
    public static String getPrimaryHost(Context context) {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testCustomHostA)) {
            return testCustomHostA;
        }
        // Reads the host stored under U by applyServerConfig; the built-in value below is used
        // only when nothing is stored.
        String uHost = PrefsHelper.loadValue(context, Setting.defaultSensitiveU());
        if (!TextUtils.isEmpty(uHost)) {
            return uHost;
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Get default host/port map
     */
    public static LinkedHashMap<String, Integer> getDefaultHostPorts() {
        // The test map is used only if non-empty, so a test environment with no test hosts still
        // gets the default map.
        if (JCoreManager.isTestEnv() && !testHostPorts.isEmpty()) {
            return testHostPorts;
        }
        return defaultHostPorts;
    }

    /**
     * Apply server configuration from JSON response
     */
    public static void applyServerConfig(Context context, String raw) {
        // Null or empty input is logged and leaves both stored hosts unchanged.
        if (TextUtils.isEmpty(raw)) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + raw);

        // Any Throwable, such as malformed JSON, is swallowed; a failure after the V store leaves
        // the new secondary host saved and the old primary host in place.
        try {
            JSONObject json = new JSONObject(raw);

            // optString returns an empty string for a missing key, so an absent field skips the
            // store and keeps the earlier value.
            String secondaryHost = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondaryHost);

            if (!TextUtils.isEmpty(secondaryHost)) {
                PrefsHelper.storeItems(context, Setting.defaultSensitiveV().setValue(secondaryHost));
            }

            String primaryHost = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + primaryHost);
            if (!TextUtils.isEmpty(primaryHost)) {
                PrefsHelper.storeItems(context, Setting.defaultSensitiveU().setValue(primaryHost));
            }

        } catch (Throwable ignored) {
        }
    }

    /**
     * Get backup endpoint host
     */
    public static String getSecondaryHost(Context context) {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testCustomHostB)) {
            return testCustomHostB;
        }
        String vHost = PrefsHelper.loadValue(context, Setting.defaultSensitiveV());
        if (!TextUtils.isEmpty(vHost)) {
            return vHost;
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Get backup host/port map
     */
    public static LinkedHashMap<String, Integer> getBackupHostPorts() {
        if (JCoreManager.isTestEnv() && !testBackupHostPorts.isEmpty()) {
            return testBackupHostPorts;
        }
        return backupHostPorts;
    }

    /**
     * Get fallback hardcoded endpoint
     */
    public static String getFallbackHost() {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testCustomHostC)) {
            return testCustomHostC;
        }
        // Unlike the primary and secondary hosts, no stored preference is consulted here.
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Get tertiary backup endpoint host
     */
    public static String getTertiaryHost() {
        if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(testCustomHostD)) {
            return testCustomHostD;
        }
        // Outside a test environment, or with D empty, this is always the empty string.
        return "";
    }

    static {
        defaultHostPorts.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 19000);
        defaultHostPorts.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 19000);
        defaultHostPorts.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 19000);
        backupHostPorts = new LinkedHashMap<String, Integer>();
        try {
            String host1 = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.NO_WRAP));
            String host2 = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.NO_WRAP));
            String host3 = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.NO_WRAP));
            String host4 = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Base64.NO_WRAP));
            backupHostPorts.put(host1, 19000);
            backupHostPorts.put(host2, 19000);
            backupHostPorts.put(host3, 19000);
            backupHostPorts.put(host4, 19000);
        } catch (Throwable ignored) {
        }
        // Nothing in this class adds to the test maps, so they stay empty unless other code fills
        // them.
        testHostPorts = new LinkedHashMap<String, Integer>();
        testBackupHostPorts = new LinkedHashMap<String, Integer>();
    }

    /**
     * Field initializers after the static block still run in textual order during class
     * initialization; sessionToken starts null.
     */
    public static int retryCount = 0;
    public static String sessionToken;

}
