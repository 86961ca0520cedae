package cn.jiguang.internal;

import android.content.Context;
import android.os.Bundle;

/**
 * The push core's action handler: {@link cn.jiguang.api.JCoreManager} hands each event, local call and
 * common method to the handler that the core registers.
 */
public abstract class JCoreHelperAction {
    public abstract Bundle directHandle(Context context, String from, String action, Bundle data);

    public abstract Object onCommonMethod(Context context, String method, Object arg);

    public abstract Object onEvent(Context context, String actionId, int method, String arg0, Bundle arg1, Object... args);
}
