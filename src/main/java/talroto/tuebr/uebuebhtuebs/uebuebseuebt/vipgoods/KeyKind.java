package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.context.AppInfo;

/** Whether the goods requests log their steps: only in a debuggable build. */
public final class KeyKind {
    private KeyKind() {
    }

    public static boolean isDebug() {
        return AppInfo.isDebuggable();
    }
}
