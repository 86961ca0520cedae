package cn.jiguang.appinfo2;

import android.content.Context;

import cn.jiguang.prefs.PersistentCache;
import cn.jiguang.prefs.PrefsHelper;

/** The user's stop switch of the push service: while it is on, the core runs no task and answers no event. */
public class SwitchManager {
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Context context) {
        enabled = PrefsHelper.getValue(context, PersistentCache.stopped());
    }
}
