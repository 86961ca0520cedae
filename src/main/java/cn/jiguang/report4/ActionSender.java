package cn.jiguang.report4;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.report.ReportSwitch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the core's state changes on: starting, resuming and stopping go to the connection, registration
 * and login results to the core's reporter.
 */
public class ActionSender {
    /** After the core's start: brings up the connection. */
    public static void send(Context context) {
        ConnectionManager.getInstance().init(context);
    }

    /** The push service was turned on ({@code type} tells by what). */
    public static void sendIntAction(Context context, int type) {
        ConnectionManager.startOf(ConnectionManager.getInstance(), context);
    }

    /** The push service was turned off. */
    public static void sendAction(Context context) {
        ConnectionManager.stopOf(ConnectionManager.getInstance(), context);
    }

    /** A keep-alive run: makes sure the connection is up. */
    public static void sendSimpleAction(Context context) {
        ConnectionManager.ensureConnectedOf(ConnectionManager.getInstance(), context);
    }

    public static Object invoke(Context context, String action, Bundle extras) {
        ConnectionManager.getInstance().submitAction(context, action, extras);
        return null;
    }

    public static void reportRegister(Context context, long uid, String registrationId) {
        report(context, "register", "uid", uid, "registrationId", registrationId);
    }

    public static void reportLogin(Context context, long reportTime, Object state) {
        report(context, "login", "time", reportTime, "state", state);
    }

    private static void report(Context context, String type, String key1, Object value1, String key2, Object value2) {
        try {
            JSONObject json = new JSONObject();
            json.put(key1, value1);
            json.put(key2, value2);
            ReportSwitch.applyJson(context, type, json);
        } catch (JSONException e) {
        }
    }
}
