/*
 * Holds three key strings, each produced once by StringDecryptor.decrypt during class
 * initialization, and exposes them through static getters.
 */
package app.client.main.module.constants;

import app.ui.splash.progress.StringDecryptor;

public final class Strings2 {
    /**
     * Computed when the class loads, before any getter can return it.
     */
    public static final String firstKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String secondKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String thirdKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final String getSecondKey() {
        return firstKey;
    }

    public static final String getThirdKey() {
        return thirdKey;
    }

    public static final String getFirstKey() {
        return secondKey;
    }
}
