package cn.jiguang.request;

import android.content.Context;

import cn.jiguang.keepalive.PendingRequests;

/** Sends one request packet of a module over the core's connection and waits for its answer until the timeout. */
public class RequestSender {
    public static void send(Context context, String label, int cmd, int priority, long sequence, long timeout, byte[] data) {
        PendingRequests.getInstance().sendRequest(context, sequence, cmd, priority, data, label, timeout);
    }
}
