/*
 * Keeps Long values in an in-memory map held by a lazily created shared instance; nothing is
 * persisted. Each map key joins the caller's key, a separator from StringDecryptor.decrypt and the
 * int type, so key "a" with type 2 becomes "a", the separator, then "2". Each method builds its
 * separator from its own byte arrays, so an entry is found only when these decode to the same
 * text.
 */
package cn.jiguang.verifysdk.deviceinfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class LongStore {

	public Map<String, Long> cache = new HashMap<String, Long>();

	public static LongStore instance;

	public static LongStore getInstance() {
		if (instance == null) {
			instance = new LongStore();
		}
		return instance;
	}

	public Long get(String key, int type) {
		// With no map, get returns 0. A missing key returns null instead.
		if (cache == null) {
			return Long.valueOf(0);
		}
		return cache.get(key + StringDecryptor.decrypt(new byte[] { -29, }, new byte[] { }) + type);
	}

	public void put(String key, int type, Long value) {
		// put, remove and contains recreate the map when it is null, unlike get.
		if (cache == null) {
			cache = new HashMap<String, Long>();
		}
		cache.put(key + StringDecryptor.decrypt(new byte[] { 57, }, new byte[] { }) + type, value);
	}

	public void remove(String key, int type) {
		if (cache == null) {
			cache = new HashMap<String, Long>();
		}
		cache.remove(key + StringDecryptor.decrypt(new byte[] { 74, }, new byte[] { }) + type);
	}

	public boolean contains(String key, int type) {
		if (cache == null) {
			cache = new HashMap<String, Long>();
		}
		return cache.containsKey(key + StringDecryptor.decrypt(new byte[] { -45, }, new byte[] { -116, 126, }) + type);
	}
}
