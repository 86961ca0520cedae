package cn.jiguang.cache;

import android.content.Context;
import android.os.Bundle;

/**
 * A collect-and-report job of the core, known by its name: it takes its arguments, says whether it
 * runs, whether it is time to collect ({@link #shouldClean}) and to report ({@link #isStored}), then
 * collects ({@link #deleteCache}) and reports ({@link #clearCache}). The base collects and reports
 * nothing itself and keeps the time of each step under the job's name.
 */
public abstract class BaseAction {
    public abstract String getName(Context context);

    public void logBundle(String name, Bundle bundle) {
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean shouldClean(Context context, String name) {
        return true;
    }

    public boolean isStored(Context context, String name) {
        return true;
    }

    public void deleteCache(Context context, String name) {
        PreferenceCache.updateTime(context, name + "_collect");
    }

    public void clearCache(Context context, String name) {
        PreferenceCache.updateTime(context, name + "_report");
    }
}
