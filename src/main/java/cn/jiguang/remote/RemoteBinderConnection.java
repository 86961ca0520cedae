/*
 * Receives the IBinder delivered when a bound service connects and holds it in binderQueue, so
 * another thread can take it and pass it to RemoteServiceProxy.
 */
package cn.jiguang.remote;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.LinkedBlockingQueue;

public class RemoteBinderConnection implements ServiceConnection {

	public final LinkedBlockingQueue<IBinder> binderQueue;

	public RemoteBinderConnection() {
		// Capacity one: put blocks while an earlier binder is still untaken.
		binderQueue = new LinkedBlockingQueue<IBinder>(1);
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		try {
			binderQueue.put(service);
		} catch (Throwable e) {
			Logger2.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e.getMessage());
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}

}
