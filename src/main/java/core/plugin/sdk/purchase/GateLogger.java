/*
 * Exposes one shared logger through INSTANCE, so callers use log and flush on that object instead
 * of creating their own.
 */
package core.plugin.sdk.purchase;

import app.ui.splash.progress.StringDecryptor;

public final class GateLogger {

    public static final GateLogger INSTANCE = new GateLogger();

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void log(String message) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public final void flush() {
    }
}
