package cn.jiguang.fetch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects extra information that modules ask for by type (0: device, 1: app) and keeps it until it is
 * released; other types have none.
 */
public class FetchManager {
    private static final FetchManager instance = new FetchManager();
    private static final Map<Integer, Map<String, String>> cache = new ConcurrentHashMap<>();

    public static FetchManager getInstance() {
        return instance;
    }

    public void fetch(Context context, int type, String tag) {
        cache.put(type, collect(context, type));
    }

    public void release(Context context, int type) {
        cache.remove(type);
    }

    public static Map<String, String> getInfoMap(Context context, int type) {
        Map<String, String> info = cache.get(type);
        return info != null ? info : collect(context, type);
    }

    private static Map<String, String> collect(Context context, int type) {
        Map<String, String> info = new HashMap<>();
        if (type == 0) {
            info.put("model", Build.MODEL);
            info.put("brand", Build.BRAND);
            info.put("os", String.valueOf(Build.VERSION.SDK_INT));
        } else if (type == 1 && context != null) {
            info.put("package", context.getPackageName());
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.put("version", pi.versionName);
            } catch (Exception e) {
            }
        }
        return info;
    }
}
