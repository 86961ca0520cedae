/*
 * Holds a static flag that starts false and that other code may set; loading the class runs one
 * StringDecryptor.decrypt call.
 */
package app.client.core.payment.alipay;

import app.ui.splash.progress.StringDecryptor;

public final class InitFlag {
    public static boolean initialized = false;

    static {
        // The decrypted value is discarded.
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    }

    public static final boolean isInitialized() {
        return initialized;
    }
}
