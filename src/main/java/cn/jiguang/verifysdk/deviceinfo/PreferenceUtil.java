/*
 * Reads and writes single typed values in one private preference file, whose name comes from
 * StringDecryptor.decrypt and which is opened through SharePreferenceProxy. put chooses the editor
 * method from the runtime type of the value, and get chooses the getter from the type of the
 * default. Every write goes through EditorApplier.
 */
package cn.jiguang.verifysdk.deviceinfo;

import android.content.Context;
import android.content.SharedPreferences;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Preference接口封装.
 */
public class PreferenceUtil {

	// 反射取得 Editor 的保存方法并调用，取不到或调用出错时改用 commit()
	public static class EditorApplier {
		/**
		 * Looked up once when the nested class loads; it is null if the Editor has no such method.
		 */
		public static final Method applyMethod = findApplyMethod();

		public static Method findApplyMethod() {
			try {
				return SharedPreferences.Editor.class.getMethod(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}));
			} catch (NoSuchMethodException ex) {
				return null;
			}
		}

		/**
		 * Falls back to commit when no method was found or the reflective call throws one of the
		 * three caught exceptions; any other exception propagates.
		 */
		public static void applyOrCommit(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}
	}

	public static void put(Context context, String key, Object object) {

		SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[] {}, 
				new byte[] {}), Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp.edit();

		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, ((Integer) object).intValue());
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) object).booleanValue());
		} else if (object instanceof Float) {
			editor.putFloat(key, ((Float) object).floatValue());
		} else if (object instanceof Long) {
			editor.putLong(key, ((Long) object).longValue());
		} else {
			// Other types are stored as their toString text; a null object throws here.
			editor.putString(key, object.toString());
		}

		EditorApplier.applyOrCommit(editor);
	}

	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[] {}, 
				new byte[] {}), Context.MODE_PRIVATE);

		// The default's type decides which getter runs, so get(context, key, "") returns a String.
		// A null default or an unsupported type returns null without reading anything.
		if (defaultObject instanceof String) {
			return sp.getString(key, (String) defaultObject);
		} else if (defaultObject instanceof Integer) {
			return Integer.valueOf(sp.getInt(key, (Integer) defaultObject));
		} else if (defaultObject instanceof Boolean) {
			return Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultObject));
		} else if (defaultObject instanceof Float) {
			return Float.valueOf(sp.getFloat(key, (Float) defaultObject));
		} else if (defaultObject instanceof Long) {
			return Long.valueOf(sp.getLong(key, (Long) defaultObject));
		}

		return null;
	}

}
