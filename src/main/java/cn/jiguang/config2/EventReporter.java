/*
 * Forwards SDK events to JCoreManager.onEvent, with each method tagged by a fixed integer event
 * code and a key from StringDecryptor.decrypt. Arguments go either as trailing values or packed
 * into a Bundle. getStatsMap and getSwitchState return the onEvent result after a type check,
 * falling back to null or 1. applyConfig is the only writer of the shared static enabled and mode
 * fields. When enabled is set, it also resets connection backoff and flushes pending peer work
 * before forwarding the bundle to SafeInvoker. SdkLauncher.dispatch reaches reportObject and
 * applyConfig.
 */
package cn.jiguang.config2;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.peer.PeerManager;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.keepalive.SafeInvoker;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

public class EventReporter {

    /**
     * Process-wide switches written only by applyConfig; mode keeps whatever the last bundle held,
     * except that -1 is mapped from enabled.
     */
    public static boolean enabled = false;
    public static int mode = 0;

    public static void reportObject(Context context, Object obj) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 39, null, null, obj);
    }

    public static void reportString(Context context, String value) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 36, null, null, value);
    }

    public static void reportCount(Context context, int count) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 57, null, null, count);
    }

    /**
     * Delegates with flag true, so this always sends event code 17.
     */
    public static void reportBinary(Context context, String peerHost, int port, int intervalSec, long timeoutMs, long offRead, byte[] customData) {
        reportBinaryRecord(context, peerHost, port, intervalSec, timeoutMs, offRead, customData, true);
    }

    /**
     * flag picks the event code, 17 when true and 16 when false. peerHost goes in the key position
     * instead of a decrypted key, and the five values travel in the Bundle rather than as trailing
     * arguments.
     */
    public static void reportBinaryRecord(Context context, String peerHost, int port, int intervalSec, long timeoutMs, long offRead, byte[] customData, boolean flag) {
        Bundle paramBundle = new Bundle();
        paramBundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), port);
        paramBundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), intervalSec);
        paramBundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeoutMs);
        paramBundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), offRead);
        paramBundle.putByteArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), customData);
        JCoreManager.onEvent(context, peerHost, flag ? 17 : 16, null, paramBundle);
    }

    /**
     * Uses event code 59 and differs from reportBinaryRecord in the Bundle layout: 0L is stored
     * under the fourth key, and offRead moves to a sixth key written after customData.
     */
    public static void reportBinaryDelayed(Context context, String peerHost, int port, int intervalSec, long timeoutMs, long offRead, byte[] customData) {
        Bundle paramBundle = new Bundle();
        paramBundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), port);
        paramBundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), intervalSec);
        paramBundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timeoutMs);
        paramBundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        paramBundle.putByteArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), customData);
        paramBundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), offRead);
        JCoreManager.onEvent(context, peerHost, 59, null, paramBundle);
    }

    public static void reportTimed(Context context, long peerHost, String port, String host) {
        // The long parameter named peerHost is passed first, followed by port and host, all as
        // trailing values of code 35.
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 35, null, null, peerHost, port, host);
    }

    public static void reportDuration(Context context, long duration) {
        // Zero or negative durations are dropped without any event being sent.
        if (duration > 0L) {
            JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 37, null, null, duration);
        }
    }

    public static void reportCode(Context context, int status) {
        // Unlike the other reporters, this passes an empty string rather than null as the fourth
        // argument.
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 51, "", null, status);
    }

    public static void reportPair(Context context, String obj, long num) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 44, null, null, obj, num);
    }

    public static void postRunnable(Runnable runnable, int... delayMillis) {
        // The three post methods differ only in event code (75, 77, 76); context and key are null
        // and only the runnable is handed over.
        JCoreManager.onEvent(null, null, 75, null, null, runnable);
    }

    public static void postRunnableDelayed(Runnable runnable, int... delayMillis) {
        JCoreManager.onEvent(null, null, 77, null, null, runnable);
    }

    public static void postRunnableLater(Runnable runnable, int... delayMillis) {
        JCoreManager.onEvent(null, null, 76, null, null, runnable);
    }

    public static void reportLog(String paramLog) {
        JCoreManager.onEvent(null, null, 13, paramLog, null);
    }

    public static Map getStatsMap(Context context) {
        // Returns null when the result is not a Map, which includes a null result.
        Object obj = JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 45, null, null);
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    public static void applyConfig(Context context, Bundle bundle) {
        // A null bundle leaves enabled and mode unchanged and skips every step below.
        if (bundle != null) {
            enabled = bundle.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            mode = bundle.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // -1 means the mode was not chosen explicitly; it follows enabled, so true gives 1 and
            // false gives 0.
            if (mode == -1) {
                mode = enabled ? 1 : 0;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + mode);
            if (enabled) {
                int backoff = ConnectionManager.getInstance().getCurrentBackoff();
                // Backoff is reset only at 120 or more: 150 is reset, while 119 stays as it is.
                if (backoff >= 120) {
                    ConnectionManager.getInstance().resetBackoff();
                }
                PeerManager.getInstance().flushPending(context);
            }
            // Runs whether or not enabled is set, so the bundle is always forwarded once it is
            // non-null.
            SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle);
        }
    }

    public static int getSwitchState(Context context) {
        Object obj = JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 47, null, null);
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        // Falls back to 1 when the result is not an Integer, including a null result.
        return 1;
    }

    public static void reportHeartbeat(Context context) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 38, null, null);
    }

    public static void reportClear(Context context) {
        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 48, null, null);
    }
}
