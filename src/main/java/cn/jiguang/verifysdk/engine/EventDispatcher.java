/*
 * Routes auth-page events to one static listener, and every method is synchronized on the class so
 * that setting, clearing and dispatch never interleave. With no listener set, dispatchEvent logs
 * the event code instead of delivering it. markCancelled sets a flag that changes how
 * clearListener behaves.
 */
package cn.jiguang.verifysdk.engine;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

public class EventDispatcher {
    public static AuthPageEventListener listener;
    /**
     * No method here resets this flag, so once it is set every later clearListener call needs
     * force to take effect.
     */
    public static boolean cancelled;

    public static synchronized void markCancelled() {
        cancelled = true;
    }

    public static synchronized void dispatchEvent(int code, String content) {
        if (listener != null) {
            listener.onEvent(code, content);
        } else {
            LogUtils.error(
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}) + code);
        }
    }

    public static synchronized void setListener(AuthPageEventListener l) {
        listener = l;
    }

    // Once cancelled, the listener is only cleared when forced.
    public static synchronized void clearListener(boolean force) {
        // With cancelled=false the listener is cleared whatever force is; with cancelled=true it
        // is cleared only when force=true.
        if ((cancelled && force) || !cancelled) {
            listener = null;
        }
    }
}
