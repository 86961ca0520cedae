package cn.jiguang.internal;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;

/** Calls into the core from its own classes; {@code inner} marks a call that the core makes itself. */
public class JCoreInternalHelper {
    private static final JCoreInternalHelper instance = new JCoreInternalHelper();

    public static JCoreInternalHelper getInstance() {
        return instance;
    }

    public Object onEvent(Context context, String sdkType, int method, boolean inner, String action, Bundle extras, Object... args) {
        return JCoreManager.onEvent(context, sdkType, method, action, extras, args);
    }
}
