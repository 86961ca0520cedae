/*
 * Passes the IBinder from a bindService callback to another thread through a one-slot blocking
 * queue, so a caller can wait on that queue until the service connects. Disconnects are ignored,
 * and nothing here removes the queued binder.
 */
package cn.jiguang.signature;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.LinkedBlockingQueue;

public class SignatureServiceConnection implements ServiceConnection {
    /**
     * With a capacity of 1, a second connect arriving before the first binder is taken makes put
     * block the callback thread.
     */
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            // put waits while the slot is full, and an interrupt during that wait is logged.
            this.binders.put(iBinder);
        } catch (Throwable th) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + th.getMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
