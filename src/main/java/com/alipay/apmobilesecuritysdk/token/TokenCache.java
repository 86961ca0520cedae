/*
 * Holds device-identity strings in static fields, plus a map of per-key cached tokens. loadBrief
 * and loadState copy values in from TokenBrief or TokenState, and toState snapshots them back into
 * a TokenState. clearAll resets everything to empty strings. isTokenFresh decides whether a stored
 * token is still inside its refresh interval, using timestamps from TimeStore. The getters and
 * loaders synchronize on the class.
 */
package com.alipay.apmobilesecuritysdk.token;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.log.ErrorReporter;

import vendor.security.module.core.text.StringChecks;

import java.util.HashMap;
import java.util.Map;

public final class TokenCache {
    public static String apdid = "";
    public static String apdidToken = "";
    public static String umidToken = "";
    public static String utdid = "";
    public static String clientKey = "";

    /**
     * Keys are the caller's key with "apdidTokenCache" in front; see putCachedToken.
     */
    public static Map<String, String> tokenMap = new HashMap<>();

    /**
     * Returns "" both when the key is absent and when it maps to null or an empty string, so
     * callers cannot tell those cases apart.
     */
    public static synchronized String getCachedToken(String str) {
        synchronized (TokenCache.class) {
            String str2 = "apdidTokenCache" + str;
            if (tokenMap.containsKey(str2)) {
                String str3 = tokenMap.get(str2);
                if (StringChecks.isNotEmpty(str3)) {
                    return str3;
                }
                return "";
            }
            return "";
        }
    }

    public static synchronized void reset() {
        synchronized (TokenCache.class) {
        }
    }

    /**
     * Copies only apdid, apdidToken and umidToken, so utdid and clientKey keep their previous
     * values. A null brief changes nothing.
     */
    public static synchronized void loadBrief(TokenBrief tokenBrief) {
        synchronized (TokenCache.class) {
            if (tokenBrief != null) {
                apdid = tokenBrief.apdid;
                apdidToken = tokenBrief.apdidToken;
                umidToken = tokenBrief.umidToken;
            }
        }
    }

    public static synchronized void loadState(TokenState tokenState) {
        synchronized (TokenCache.class) {
            if (tokenState != null) {
                apdid = tokenState.apdid;
                apdidToken = tokenState.apdidToken;
                utdid = tokenState.utdid;
                clientKey = tokenState.clientKey;
                umidToken = tokenState.umidToken;
            }
        }
    }

    /**
     * Replaces any existing entry, e.g. putCachedToken("x", "t") stores "t" under
     * "apdidTokenCachex".
     */
    public static synchronized void putCachedToken(String str, String str2) {
        synchronized (TokenCache.class) {
            String str3 = "apdidTokenCache" + str;
            if (tokenMap.containsKey(str3)) {
                tokenMap.remove(str3);
            }
            tokenMap.put(str3, str2);
        }
    }

    /**
     * Returns true only when the gap between now and the last update time is below the refresh
     * interval. For example, with an interval of 86400000 and an update three hours ago, 10800000
     * < 86400000 gives true. A failure reading the update time is reported and yields false.
     */
    public static synchronized boolean isTokenFresh(Context context, String key) {
        synchronized (TokenCache.class) {
            long refreshInterval;
            try {
                refreshInterval = TimeStore.getRefreshInterval(context);
                // A negative interval, or a failure reading it, falls back to 86400000 ms, which
                // is one day.
                if (refreshInterval < 0) {
                    refreshInterval = 86400000L;
                }
            } catch (Throwable th) {
                refreshInterval = 86400000L;
            }
            try {
                long lastModifiedTime = TimeStore.getLastUpdateTime(context, key);
                long elapsedTime = System.currentTimeMillis() - lastModifiedTime;
                // Math.abs also accepts an update time in the future, e.g. one an hour ahead of
                // the current clock still counts as fresh.
                if (Math.abs(elapsedTime) < refreshInterval) {
                    return true;
                }
            } catch (Throwable th) {
                ErrorReporter.report(th);
            }
        }
        return false;
    }

    public static synchronized String getApdid() {
        synchronized (TokenCache.class) {
            return apdid;
        }
    }

    public static void setApdid(String str) {
        apdid = str;
    }

    public static synchronized String getApdidToken() {
        synchronized (TokenCache.class) {
            return apdidToken;
        }
    }

    public static void setApdidToken(String str) {
        apdidToken = str;
    }

    public static synchronized String getUtdid() {
        synchronized (TokenCache.class) {
            return utdid;
        }
    }

    public static void setUmidToken(String str) {
        umidToken = str;
    }

    public static synchronized String getClientKey() {
        synchronized (TokenCache.class) {
            return clientKey;
        }
    }

    public static void setUtdid(String str) {
        utdid = str;
    }

    public static synchronized String getUmidToken() {
        synchronized (TokenCache.class) {
            return umidToken;
        }
    }

    public static void setClientKey(String str) {
        clientKey = str;
    }

    /**
     * The five values are read under the class lock, so the snapshot is consistent with the
     * synchronized loaders.
     */
    public static synchronized TokenState toState() {
        TokenState tokenState;
        synchronized (TokenCache.class) {
            tokenState = new TokenState(apdid, apdidToken, umidToken, utdid, clientKey);
        }
        return tokenState;
    }

    /**
     * Also empties the per-key token map, not just the identity fields.
     */
    public static void clearAll() {
        tokenMap.clear();
        apdid = "";
        apdidToken = "";
        utdid = "";
        clientKey = "";
        umidToken = "";
    }
}
