/*
 * Builds a JSON payload around the array returned by a.c and, when that array exists, passes it to
 * f.a for sending, with this object as the ReportCallBack. The entry point a() gets the
 * application context, builds the payload and starts the send. The outcome comes back through
 * onFinish, which calls a.d only when the result code is 0.
 */
package cn.jiguang.b;

import android.content.Context;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.log2.d;
import cn.jiguang.bv.f;
import cn.jiguang.internal.JConstants;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONObject;

public class b extends cn.jiguang.co.b implements ReportCallBack {

	public b() {
		this.h_3 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	/**
	 * Returns null only when a.c gives no array, which skips the send entirely. Any exception
	 * while filling the object is swallowed, so a partly filled payload is still returned.
	 */
	private JSONObject a(Context context) {
		JSONArray content = a.c(context);
		if (content == null) {
			return null;
		}
		JSONObject data = new JSONObject();
		try {
			data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), content);
			data.put(StringDecryptor.decrypt(new byte[]{},
					new byte[]{}), cn.jiguang.f.a.l(context));
			cn.jiguang.d.a.a(context, data,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Object info = cn.jiguang.c.b.a(context);
			JSONObject newData;
			// The result of cn.jiguang.c.b.a is added only when it is a JSONObject with at least
			// one key. A null or empty result leaves that field out.
			if (info instanceof JSONObject) {
				newData = (JSONObject) info;
			} else {
				newData = null;
			}
			if (newData != null && newData.length() > 0) {
				data.put(StringDecryptor.decrypt(new byte[]{},
						new byte[]{}), newData);
			}
		} catch (Exception e) {
		}
		return data;
	}

	@Override
	public void a() {
		try {
			// Without an application context nothing can be built, so the call logs and returns
			// before any payload work.
			Context context = JConstants.getAppContext(null);
			if (context == null) {
				d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
						StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				return;
			}
			JSONObject data = a(context);
			if (data != null) {
				f.a(context, data, this);
			}
		} catch (Throwable e) {
			d.l(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
	}

	@Override
	public void onFinish(int code) {
		d.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
				StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
		// Any non-zero code leaves a.d uncalled.
		if (0 == code) {
			a.d(JConstants.getAppContext(null));
		}
	}

}
