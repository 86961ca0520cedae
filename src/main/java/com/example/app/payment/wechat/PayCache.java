/*
 * Keeps one process-wide string in a static field that setCachedValue writes and getCachedValue
 * reads; WxPayLauncher.pay stores the order subtitle there. The two save methods take a value but
 * keep nothing.
 */
package com.example.app.payment.wechat;

import app.ui.splash.progress.StringDecryptor;

public final class PayCache {

    public static final PayCache INSTANCE = new PayCache();

    /**
     * Static, so every caller shares it; it starts empty and changes only through setCachedValue.
     */
    public static String cachedValue = "";

    public final void setCachedValue(String value) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        cachedValue = value;
    }

    // The value is not stored.
    public final void saveAppId(String value) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    // The value is not stored.
    public final void savePrepayId(String value) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final String getCachedValue() {
        return cachedValue;
    }
}
