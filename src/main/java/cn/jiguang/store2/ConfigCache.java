/*
 * Holds a JSON configuration in memory, loads it once from PrefsStore, and writes it back after
 * every change. mergeBundle reads a JSON string from a Bundle, rejects the whole update if any key
 * has a reserved prefix, and otherwise merges it in through ReportManager.mergeJson. removeKey
 * deletes one named key, and clearCache empties the configuration. Every method that reads or
 * changes the cache calls loadCache first, except clearCache, which replaces it outright.
 * fetchConfig is separate and returns a JSONObject from a static method found by reflection.
 */
package cn.jiguang.store2;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.permission.PrefsStore;
import cn.jiguang.permission.Logger2;
import cn.jiguang.report4.ReportManager;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;
import java.util.Iterator;

import org.json.JSONObject;

public class ConfigCache {

	public static ConfigCache instance;
	public JSONObject cache;

	public static ConfigCache getInstance() {
		if (instance == null) {
			synchronized (ConfigCache.class) {
				if (instance == null) {
					instance = new ConfigCache();
				}
			}
		}
		return instance;
	}

	public void loadCache(Context ctx) {
		if (cache == null) {
			synchronized (ConfigCache.class) {
				String content = PrefsStore.getConfigString(ctx);
				try {
					cache = new JSONObject(content);
				} catch (Throwable e) {
					// A missing or unparsable stored string gives an empty object, so the cache is
					// non-null after loading.
					cache = new JSONObject();
				}
			}
		}
	}

	public void mergeBundle(Context ctx, Bundle data) {
		loadCache(ctx);
		try {
			String str = data.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			// Without that Bundle entry nothing changes; a null Bundle throws and is swallowed
			// below.
			if (str != null) {
				JSONObject cfg = new JSONObject(str);
				Iterator iterator = cfg.keys();
				while (iterator.hasNext()) {
					String key = (String) iterator.next();
					// The whole update is rejected if any key carries the reserved prefix
					if (key.trim().startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
						Logger2.eTrace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
						return;
					}
				}
				// The full key check runs before this merge, so a rejected update writes nothing.
				cache = ReportManager.mergeJson(cfg, cache);
				PrefsStore.setConfigString(ctx, cache.toString());
			}
		} catch (Throwable e) {

		}
	}

	public JSONObject getCache(Context ctx) {
		loadCache(ctx);
		return cache;
	}

	public void clearCache(Context ctx, Bundle data) {
		cache = new JSONObject();
		// Persists the empty object as its string form; the Bundle is not read.
		PrefsStore.setConfigString(ctx, cache.toString());
	}

	public JSONObject fetchConfig(Context ctx) {
		try {
			// Static method looked up by reflection, taking a Context and returning a JSONObject
			Class<?> cls = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Method method = cls.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.class);
			return (JSONObject) method.invoke(null, ctx);
		} catch (Throwable e) {
			// Any lookup, call or cast failure gives an empty object instead of null.
			return new JSONObject();
		}
	}

	public void removeKey(Context ctx, Bundle data) {
		loadCache(ctx);
		try {
			String key = data.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			if (key != null) {
				cache.remove(key);
				// The cache is written back even when the key was not present.
				PrefsStore.setConfigString(ctx, cache.toString());
			}
		} catch (Throwable e) {

		}
	}
}
