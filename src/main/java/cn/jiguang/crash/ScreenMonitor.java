package cn.jiguang.crash;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.jiguang.identity2.ReceiverRegistrar;
import cn.jpush.android.service.PushReceiver;

/** Registers once for the screen and user-present broadcasts, which go to the core like its other intents. */
public class ScreenMonitor {
    private static boolean registered;

    public static synchronized void register(Context context) {
        if (registered || context == null) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        ReceiverRegistrar.registerReceiver(context.getApplicationContext(), new PushReceiver(), filter, null, null);
        registered = true;
    }
}
