/*
 * Keeps one process-wide SharedPreferences file, opened in private mode through
 * SharePreferenceProxy on the first accessor call and reused afterwards. Each getter or setter
 * reads or writes one fixed key. Setters use apply, so the write is queued and is not known to be
 * on disk when the call returns. Missing keys fall back to 0 for the long, false for the boolean,
 * and an empty string in three of the four string getters.
 */
package cn.jiguang.verifysdk.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public class PrefStore {
	/**
	 * Volatile so that the unsynchronized first check in getInstance cannot see a half-built
	 * object from another thread.
	 */
	public static volatile PrefStore instance;
	/**
	 * Stays null until getPrefs first runs, then holds the opened file for the rest of the
	 * process.
	 */
	public SharedPreferences prefs = null;

	public static PrefStore getInstance() {
		if (instance == null) {
			synchronized (PrefStore.class) {
				if (instance == null) {
					instance = new PrefStore();
				}
			}
		}
		return instance;
	}

	/**
	 * Only the Context from the first call is used to open the file; later calls ignore their
	 * argument. It takes the same class lock as getInstance.
	 */
	private SharedPreferences getPrefs(Context context) {
		if (prefs == null) {
			synchronized (PrefStore.class) {
				if (prefs == null) {
					prefs = SharePreferenceProxy.getSharedPreferences(context,
							StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
				}
			}
		}
		return prefs;
	}

	public String getStringValue(Context context) {
		return getPrefs(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
	}

	/**
	 * apply returns at once, so a getter called right after reads the new value from memory even
	 * before it reaches disk.
	 */
	public void setLongValue(Context context, long value) {
		getPrefs(context).edit().putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	public void setStringValue(Context context, String value) {
		getPrefs(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	public void setBooleanValue(Context context, boolean value) {
		getPrefs(context).edit().putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	public long getLongValue(Context context) {
		return getPrefs(context).getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
	}

	public void setPendingValue(Context context, String value) {
		getPrefs(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	public String getCachedValue(Context context) {
		return getPrefs(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
	}

	public void setCachedValue(Context context, String value) {
		getPrefs(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	public String getKeyValue(Context context) {
		return getPrefs(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
	}

	public void setKeyValue(Context context, String value) {
		getPrefs(context).edit().putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
	}

	/**
	 * Removes every key in this file, including all those written by the setters here, not just
	 * one value.
	 */
	public void clearAll(Context context) {
		getPrefs(context).edit().clear().apply();
	}

	public boolean getBooleanValue(Context context) {
		return getPrefs(context).getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
	}

	public String getAltStringValue(Context context) {
		return getPrefs(context).getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
	}
}
