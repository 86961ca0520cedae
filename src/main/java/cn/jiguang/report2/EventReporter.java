/*
 * Reports numbered events and drops any that arrive within two seconds of the last accepted one.
 * Accepted events go to one of two delivery paths, chosen by DeviceHelper.isSupportedFlag. The
 * throttle state lives in the static lastEventTime, which every caller in the process shares.
 */
package cn.jiguang.report2;

import android.content.Context;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.log3.Logger2;
import cn.jiguang.report4.ActionSender;

import org.json.JSONObject;

public class EventReporter {

    /**
     * Holds the millisecond time of the last event that passed the throttle. It starts at 0, so
     * the first call always passes.
     */
    public static long lastEventTime;

    public static void reportWithThrottle(Context context, int eventId) {
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId);

        long currentTime = System.currentTimeMillis();
        // With lastEventTime at 10000, a call at 11500 is dropped and one at 12000 passes. Dropped
        // calls leave lastEventTime unchanged.
        if (currentTime - lastEventTime < 2000L) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + eventId);
            return;
        }
        lastEventTime = currentTime;

        JSONObject extras = new JSONObject();
        try {
            extras.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventId);
        } catch (Throwable ignore) {
        }

        reportEvent(context, 2021, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extras);
    }

    public static void reportEvent(Context context, int actionId, String content, JSONObject extras) {
        sendEvent(context, actionId, content, extras);
    }

    public static void sendEvent(Context context, int actionId, String event, JSONObject extra) {
        // A null context is logged and nothing is sent.
        if (context == null) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }

        // When the flag is set, the event goes through JCoreManager.onEvent with code 89;
        // otherwise it goes through ActionSender.invoke. Both paths receive a fresh empty Bundle.
        boolean isActionMode = DeviceHelper.isSupportedFlag();

        if (isActionMode) {
            JCoreManager.onEvent(context, null, 89, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Bundle());
        } else {
            ActionSender.invoke(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Bundle());
        }
    }
}
