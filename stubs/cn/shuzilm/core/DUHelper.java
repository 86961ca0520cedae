// Stand-in for the shuzilm device SDK's cached-id helper (cn.shuzilm.core, not served): no id.
package cn.shuzilm.core;

import android.content.Context;

public final class DUHelper {
    public static String getQueryID(Context context, String appKey, String channel) {
        return null;
    }
}
