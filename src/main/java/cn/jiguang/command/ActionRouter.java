package cn.jiguang.command;

import android.content.Context;
import android.os.Bundle;

/**
 * Routes a module's named call to the core's {@link CommandHelper}; the name is the helper's method
 * name. An unknown name is answered with null.
 */
public class ActionRouter {
    public static Object routeAction(Context context, String action, Bundle bundle, Object[] args) {
        if (action == null) {
            return null;
        }
        switch (action) {
            case "execute":
                return CommandHelper.execute(context, bundle, args);
            case "executeQuery":
                return CommandHelper.executeQuery(context, bundle, args);
            case "sendHttp":
                return CommandHelper.sendHttp(context, bundle, args);
            case "dispatchCommand":
                CommandHelper.dispatchCommand(context, bundle);
                return null;
            case "startBatch":
                CommandHelper.startBatch(context, args);
                return null;
            case "stopBatch":
                CommandHelper.stopBatch(context, args);
                return null;
            case "cancelBatch":
                CommandHelper.cancelBatch(context, args);
                return null;
            case "getNetworkType":
                return CommandHelper.getNetworkType(context);
            case "getDeviceId":
                return CommandHelper.getDeviceId(context);
            case "getDeviceInfo":
                return CommandHelper.getDeviceInfo(context);
            case "getBundleMap":
                return CommandHelper.getBundleMap();
            case "getLastUpdateTime":
                return CommandHelper.getLastUpdateTime();
            case "isReady":
                return CommandHelper.isReady();
            case "isSdkEnabled":
                return CommandHelper.isSdkEnabled();
            default:
                return null;
        }
    }
}
