package talroto.tuebr.uebuebhtuebs.uebuebseuebt.vipgoods;

import app.context.AppInfo;

/**
 * Whether the remote configuration is there to be read.
 */
public final class ConfigLoader {
    private ConfigLoader() {
    }

    public static boolean isInitialized() {
        return AppInfo.isInitialized();
    }
}
