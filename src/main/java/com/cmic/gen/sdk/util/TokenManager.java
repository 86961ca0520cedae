/*
 * Caches one login token with its expiry, account and status both in static fields and in
 * preferences through PrefsHelper, and KeyStoreHelper encrypts the token before it is stored.
 * setToken fills the memory cache and, unless mode equals a string from StringDecryptor, persists
 * it on a background task through saveToken and storeToken. getToken, hasValidToken and
 * getRemainingTime read memory first and fall back to preferences when the in-memory token is
 * empty. checkStatus compares a caller's account with the cached one and clears both caches when
 * the status or account does not match.
 */
package com.cmic.gen.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;

import app.ui.splash.progress.StringDecryptor;

public class TokenManager {
    public static String token;
    /**
     * Absolute expiry in epoch milliseconds, on the same clock as System.currentTimeMillis().
     */
    public static long expireTime;
    /**
     * -1 means not loaded or cleared; 1 is the value written whenever a token is set or stored,
     * and checkStatus treats any other value as invalid.
     */
    public static int status = -1;
    public static String account;

    /**
     * Writes nothing when encryption yields an empty result, so earlier stored values stay as they
     * were; otherwise all four values go into one edit and are committed.
     */
    public static void storeToken(Context context, String tokenValue, long expireAt, String accountValue) {
        String encryptedToken = KeyStoreHelper.encryptString(context, tokenValue);
        if (!TextUtils.isEmpty(encryptedToken)) {
            PrefsHelper.PrefsEditor edit = PrefsHelper.edit2();
            edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), encryptedToken);
            edit.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expireAt);
            edit.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            edit.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), accountValue);
            edit.commit();
        }

    }

    /**
     * When memory holds no token, reloads expiry, account and status from preferences and caches
     * the decrypted token; expiry is not checked here, and null comes back when nothing is stored.
     */
    public static String getToken(Context context) {
        if (TextUtils.isEmpty(token)) {
            String storedToken = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            if (TextUtils.isEmpty(storedToken)) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            expireTime = PrefsHelper.getLong4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
            account = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            status = PrefsHelper.getInt4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            token = KeyStoreHelper.decryptString(context, storedToken);
            return token;
        }
        return token;
    }

    /**
     * Ignores the call unless token and account are non-empty and the lifetime is positive.
     * Example: at 1,000,000 ms with expiresInSeconds 7200, expireTime becomes 1,000,000 +
     * 7,200,000 = 8,200,000.
     */
    public static void setToken(final Context context, final String tokenValue, long expiresInSeconds, final String accountValue, String mode) {
        if (!TextUtils.isEmpty(tokenValue) && !TextUtils.isEmpty(accountValue) && expiresInSeconds > 0) {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + accountValue);
            token = tokenValue;
            long currentTimeMillis = System.currentTimeMillis();
            long expiresInMillis = expiresInSeconds * 1000;
            expireTime = currentTimeMillis + expiresInMillis;
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expireTime + "");
            account = accountValue;
            status = 1;
            // A mode that differs from the StringDecryptor string persists the token; a matching
            // mode updates memory only, and the 7200 s example then gets now plus 3,600,000 ms.
            if (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(mode)) {
                // persist the token in the background
                TaskExecutor.submit(new TaskExecutor.SafeRunnable() {
                    @Override
                    public void runTask() {
                        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // getExpireTime is read when the task runs, so a setToken or clearCache
                        // that runs first changes the expiry that gets stored.
                        TokenManager.saveToken(context, tokenValue, getExpireTime(), accountValue);
                    }
                });
            } else if (expiresInMillis > 3600000) {
                // memory-only tokens live at most one hour
                expireTime = System.currentTimeMillis() + 3600000;
            } else {
                expireTime = System.currentTimeMillis() + expiresInMillis;
            }
        }

    }

    /**
     * Uses the in-memory expiry when a token is cached, otherwise the stored token and expiry,
     * without decrypting or loading them into memory.
     */
    public static boolean hasValidToken() {
        if (!TextUtils.isEmpty(token)) {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), account + expireTime + "");
            return isValid(expireTime);
        }
        String storedToken = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        long storedExpireTime = PrefsHelper.getLong4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        return !TextUtils.isEmpty(storedToken) && isValid(storedExpireTime);
    }

    public static long getExpireTime() {
        return expireTime;
    }

    public static void saveToken(Context context, String tokenValue, long expireAt, String accountValue) {
        storeToken(context, tokenValue, expireAt, accountValue);
    }

    /**
     * Removes four preference entries, using apply when async is true and commit otherwise;
     * resetMemory also drops the in-memory token, account and expiry and sets status back to -1.
     */
    public static void clearCache(boolean resetMemory, boolean async) {
        PrefsHelper.PrefsEditor edit = PrefsHelper.edit2();
        edit.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        edit.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        edit.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        edit.remove(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (async) {
            edit.apply();
        } else {
            edit.commit();
        }
        if (resetMemory) {
            token = null;
            account = null;
            expireTime = 0;
            status = -1;
        }

    }

    // valid only while more than 10 seconds remain before expiry
    public static boolean isValid(long expireAt) {
        long currentTimeMillis = System.currentTimeMillis();
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), expireAt + "");
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis + "");
        // Example: expireAt 8,200,000 at now 8,190,000 leaves exactly 10,000 ms, which is not more
        // than 10000, so the token already counts as expired.
        return expireAt - currentTimeMillis > 10000;
    }

    // 0: no stored account, 1: same account, 2: different account
    public static int matchAccount(String accountValue) {
        String storedAccount;
        if (!TextUtils.isEmpty(account)) {
            storedAccount = account;
        } else {
            storedAccount = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            // A non-empty stored account stays in memory so later calls skip the preferences read;
            // an empty one is read again next time.
            account = storedAccount;
        }
        if (TextUtils.isEmpty(storedAccount)) {
            return 0;
        }
        // A null accountValue returns 2 whenever an account is stored.
        if (storedAccount.equals(accountValue)) {
            return 1;
        }
        return 2;
    }

    /**
     * Writes the match result 0, 1 or 2 into preferenceStore as text, then returns true only when
     * an account is stored, status is 1, the account matches and hasValidToken holds. A status
     * other than 1 clears the token caches and KeyStoreHelper state; a different account clears
     * only the token caches, both through the commit path.
     */
    public static boolean checkStatus(PreferenceStore preferenceStore) {
        int matchAccount = matchAccount(preferenceStore.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        preferenceStore.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), matchAccount + "");
        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + matchAccount);
        if (matchAccount == 0) {
            return false;
        }
        // Status is read from preferences only while memory still holds the -1 default.
        if (status == -1) {
            status = PrefsHelper.getInt4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        }
        if (status != 1) {
            TokenManager.clearCache(true, false);
            KeyStoreHelper.clearStoredState();
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }
        if (matchAccount == 2) {
            TokenManager.clearCache(true, false);
            return false;
        }
        return TokenManager.hasValidToken();
    }

    /**
     * Whole seconds left before the token stops passing isValid, never negative. Example:
     * expireTime 8,200,000 at now 8,100,000 gives 100,000 - 10,000 = 90,000 ms, returned as 90; at
     * now 8,195,000 the -5,000 ms becomes 0.
     */
    public static long getRemainingTime() {
        long remainingTime;
        long currentTimeMillis = System.currentTimeMillis();
        String storedToken;
        if (!TextUtils.isEmpty(token)) {

            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), account + expireTime + "");
            remainingTime = expireTime - currentTimeMillis - 10000;
        } else {
            storedToken = PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
            remainingTime = PrefsHelper.getLong4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
            if (TextUtils.isEmpty(storedToken)) {
                // Without a stored token the stored expiry is ignored and 0 is returned.
                remainingTime = 0;
            } else {
                remainingTime = remainingTime - currentTimeMillis - 10000;
            }
        }
        return Math.max(remainingTime / 1000, 0);
    }
}
