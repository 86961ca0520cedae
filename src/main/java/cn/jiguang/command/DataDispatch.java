package cn.jiguang.command;

import android.content.Context;
import android.os.Bundle;

/**
 * Queries that the core puts to the other modules of the app (push, analytics, ...) by key. No such
 * module is part of this build, so no query finds an answer and each gives null.
 */
public class DataDispatch {
    public static Object queryDataWithBundle(Context context, String key, Bundle bundle, Object arg) {
        return queryData(context, key, bundle != null ? bundle : arg);
    }

    public static Object queryData(Context context, String key, Object params) {
        return null;
    }
}
