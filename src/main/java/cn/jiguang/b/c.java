/*
 * Registers one broadcast receiver per process, and only when cn.jiguang.f.a.a(context) equals the
 * package name. Its events are debounced through a main-looper handler. Once the events stop, the
 * handler reads the screen-on and keyguard state and hands an interactive flag in JSON to
 * cn.jiguang.d.a.a. The static flag a_10 and handler b are shared by all callers, and a(Context)
 * must run first. Until then c.a() returns null, so the receiver posts nothing.
 */
package cn.jiguang.b;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;

import cn.jiguang.log2.d;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class c {

	/**
	 * Becomes true on the first registration that passes the process check and is never reset, so
	 * later calls to a(Context) return immediately.
	 */
	public static boolean a_10;
	public static Handler b;

	/**
	 * Runs handleMessage on the main thread. It keeps the application context, so the possibly
	 * short-lived context passed to the constructor is not held.
	 */
	public static class a extends Handler {

		public Context a;

		public a(Context context) {
			super(Looper.getMainLooper());
			this.a = context.getApplicationContext();
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				// Only message 1, the debounced event, triggers a state check. Any exception from
				// it, including JSONException, is dropped.
				if (1 == msg.what) {
					c.b(a);
				}
			} catch (Throwable e) {
			}
		}

	}

	public static Handler a() {
		return b;
	}

	/**
	 * Being synchronized prevents two concurrent first calls from both passing the a_10 check and
	 * registering twice.
	 */
	public static synchronized void a(Context context) {
		try {
			String pkgName = context.getPackageName();
			String packageName = cn.jiguang.f.a.a(context);
			boolean isCurProcess = pkgName.equals(packageName);
			d.c(StringDecryptor.decrypt(new byte[]{},
					new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isCurProcess);
			if (!isCurProcess) {
				return;
			}
			if (a_10) {
				return;
			}
			a_10 = true;
			b = new a(context);
			// The permission string passed with the receiver is the package name followed by
			// cn.jiguang.a.a.a_10.
			String permission = context.getPackageName() + cn.jiguang.a.a.a_10;
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(StringDecryptor.decrypt(new byte[]{},
					new byte[]{}));
			intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			cn.jiguang.cp.d.a(context,
					new BroadcastReceiver() {

						@Override
						public void onReceive(Context context, Intent intent) {
							// Null intents are ignored, and any failure inside the receiver is
							// caught so it cannot escape onReceive.
							if (intent == null) {
								return;
							}
							try {
								String action = intent.getAction();
								d.c(StringDecryptor.decrypt(new byte[]{},
										new byte[]{}),
										StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action);
								// Coalesce bursts of screen events and handle them 2 s after the last one
								if (c.a() != null) {
									c.a().removeMessages(1);
									c.a().sendEmptyMessageDelayed(1, 2000L);
								}
							} catch (Throwable e) {
							}
						}

					}, intentFilter, permission, null);
		} catch (Throwable e) {
		}
	}

	/**
	 * Only delegates to c, so a JSONException from c reaches the handler's catch.
	 */
	public static void b(Context context) throws JSONException {
		c(context);
	}

	// Reports whether the device is interactive: screen on and not locked
	public static void c(Context context) throws JSONException {
		boolean isScreenOn = ((PowerManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{},
				new byte[]{}))).isScreenOn();
		d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isScreenOn);
		boolean inKeyguardRestrictedInputMode = ((KeyguardManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).inKeyguardRestrictedInputMode();
		d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				StringDecryptor.decrypt(new byte[]{},
						new byte[]{}) + inKeyguardRestrictedInputMode);
		// The flag is true only when both conditions hold. For example, a screen that is on but
		// locked gives false, and a screen that is off gives false whatever the keyguard state is.
		boolean isInteractive = false;
		if (isScreenOn) {
			if (!inKeyguardRestrictedInputMode) {
				isInteractive = true;
			}
		}
		String tag = StringDecryptor.decrypt(new byte[]{},
				new byte[]{});
		StringBuilder message = new StringBuilder()
				.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		// One of two fixed byte tables is chosen by isInteractive to build the state text for the
		// log line below.
		byte[] stateBytes = new byte[3];
		String state;
		if (isInteractive) {
			stateBytes[0] = 22;
			stateBytes[1] = 126;
			stateBytes[2] = 115;
			state = StringDecryptor.decrypt(stateBytes, new byte[]{});
		} else {
			stateBytes[0] = -59;
			stateBytes[1] = -16;
			stateBytes[2] = -83;
			state = StringDecryptor.decrypt(stateBytes, new byte[]{});
		}
		d.c(tag, message.append(state).toString());
		JSONObject content = new JSONObject();
		// data is produced from content before the flag is put into content. data is then logged
		// and handed to the two-argument cn.jiguang.d.a.a.
		JSONObject data = cn.jiguang.d.a.a(
				context, content, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		content.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isInteractive);
		d.c(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data);
		cn.jiguang.d.a.a(context, data);
	}

}
