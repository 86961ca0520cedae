/*
 * Produces a value for a numeric id through a provider, combining a per-id mode from
 * cn.jiguang.au.a with an in-memory rate limiter. The three a overloads synchronize on the class
 * and share the static map a_10. A result counts as missing when it is null, an empty string or an
 * empty list. Depending on the mode, the provider's own value is read first, a new value is always
 * loaded, or a stored value is reused for a time window. New loads through provider.b() are spaced
 * and counted per id, except in mode 0.
 */
package cn.jiguang.ba;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.List;

public class d {

	/**
	 * Maps an id to the time of its last allowed load and the number of loads allowed so far. The
	 * map lives only in memory and its counts never go down.
	 */
	public static HashMap<Integer, Pair<Long, Integer>> a_10 = new HashMap<>();

	/**
	 * Returns null at once when cn.jiguang.au.a.a().g(id) is true. Otherwise maxCallTimes of 0 or
	 * less means unlimited, and ratio of 0 or less means 3600000 ms, so at most one load per hour.
	 */
	public synchronized static Object a(Context context, int id, int maxCallTimes, long ratio, b provider) {
		if (cn.jiguang.au.a.a().g(id)) {
			return null;
		}
		if (maxCallTimes <= 0) {
			maxCallTimes = Integer.MAX_VALUE;
		}
		if (ratio <= 0) {
			ratio = 3600000;
		}

		Object result = null;
		// -1: the provider keeps its own value, 0: always load, otherwise reuse the stored value for this many ms
		int window = cn.jiguang.au.a.a().d(id);
		if (window == -1) {
			result = provider.a();
			// provider.b() runs only when the provider's own value is missing and the limiter
			// allows it. A non-empty result is handed back through provider.a(Object).
			if (a(result) && a(id, maxCallTimes, ratio)) {
				result = provider.b();
				if (!a(result)) {
					provider.a(result);
				} else {
					cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{},
							new byte[]{}),
							StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id);
				}
			}
			cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
		} else if (window == 0) {
			// Mode 0 bypasses both the limiter and the stored timestamp.
			result = provider.b();
			cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
		} else {
			long lastCacheTime = cn.jiguang.ak.c.c(context, id);
			// For example, with a window of 600000 and a last save five minutes ago, the value
			// comes from provider.c() and falls back to cn.jiguang.ak.c.d when that is missing.
			if (System.currentTimeMillis() - lastCacheTime < window) {
				result = provider.c();
				if (a(result)) {
					result = cn.jiguang.ak.c.d(context, id);
				}
			} else {
				if (a(id, maxCallTimes, ratio)) {
					result = provider.b();
					if (a(result)) {
						cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
								StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id);
					}
				}

				// Every non-empty result restarts the window by saving the current time, but only
				// String results are saved through cn.jiguang.ak.c.a.
				if (!a(result)) {
					if (result instanceof String) {
						cn.jiguang.ak.c.a(context, id,
								(String) result);
					}
					cn.jiguang.ak.c.a(context, id,
							System.currentTimeMillis());
				}
			}
			cn.jiguang.y.a.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
		}
		return result;
	}

	/**
	 * Passing 0 as ratio selects the one-hour default.
	 */
	public synchronized static Object a(Context context, int id, int maxCallTimes, b provider) {
		return a(context, id, maxCallTimes, 0L, provider);
	}

	/**
	 * Passing 0 as maxCallTimes makes the call count unlimited.
	 */
	public synchronized static Object a(Context context, int id, b provider) {
		return a(context, id, 0, provider);
	}

	// Allows a load only if the last one for this id is at least ratio ms ago and fewer than maxCallTimes were made
	public static boolean a(int id, int maxCallTimes, long ratio) {
		// The first call for an id always passes. Math.abs also blocks when the clock has moved
		// back. For example, with ratio 3600000 and a load ten minutes ago, the call is refused.
		// With maxCallTimes 3, every call after the third allowed one is refused. Refused calls do
		// not update the map.
		long now = System.currentTimeMillis();
		int times = 0;
		if (a_10.containsKey(id)) {
			Pair<Long, Integer> pair = a_10.get(id);
			long lastTime = pair.first;
			if (Math.abs(now - lastTime) < ratio) {
				return false;
			}
			times = pair.second;
			if (times >= maxCallTimes) {
				return false;
			}
		}
		a_10.put(id, new Pair<Long, Integer>(now, times + 1));
		return true;
	}

	public static boolean a(Object object) {
		if (object == null) {
			return true;
		}

		if (object instanceof String) {
			return TextUtils.isEmpty((String) object);
		} else if (object instanceof List<?>) {
			return ((List<?>) object).isEmpty();
		}

		// Anything other than null, strings and lists counts as present, including empty maps and
		// zero.
		return false;
	}

	public static interface b {

		public Object a();

		public void a(Object value);

		public Object b();

		public Object c();

	}

	/**
	 * Because c() returns null here, positive-window mode always falls back to cn.jiguang.ak.c.d
	 * for subclasses of a.
	 */
	public static abstract class a implements b {

		@Override
		public Object c() {
			return null;
		}

	}

}
