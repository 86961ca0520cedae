/*
 * Background job that first submits an action through ConnectionManager and then passes its raw
 * payload to PacketHandler.dispatchPacket. Any throwable from either step is caught and logged
 * with its message, so the job never fails outward.
 */
package cn.jiguang.connect;

import android.content.Context;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.packet.PacketHandler;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.thread.SafeRunnable;

public class UploadTask extends SafeRunnable {

    public Context context;
    public byte[] payload;

    public UploadTask(Context context, byte[] bytes) {
        this.context = context;
        payload = bytes;
        tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void doWork() {
        try {
            ConnectionManager.getInstance().submitAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            // Runs after the action is submitted; if submitAction throws, the payload is not
            // dispatched.
            PacketHandler.dispatchPacket(context, payload);
        } catch (Throwable th) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
    }
}
