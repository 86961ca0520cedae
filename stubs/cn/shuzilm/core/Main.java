// Stand-in for the shuzilm device SDK (cn.shuzilm.core, not served): it keeps the context and the
// settings it is given and hands out no ids; each listener is called back with null.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    static Context context;
    static final Map<String, String> config = new HashMap<>();
    static final Map<String, String> data = new HashMap<>();

    public static synchronized void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
    }

    public static synchronized void setConfig(String key, String value) {
        config.put(key, value);
    }

    public static synchronized int setData(String key, String value) {
        data.put(key, value);
        return 0;
    }

    public static void getDeviceLabel(int mode, Listener listener) {
        if (listener != null) listener.handler(null);
    }

    public static void getQueryID(Context ctx, String appKey, String channel, int retry, Listener listener) {
        if (listener != null) listener.handler(null);
    }

    public static Map onEvent(Context ctx, String eventId, String value, int retry, Listener listener) {
        if (listener != null) listener.handler(null);
        return null;
    }
}
