/*
 * Reads the host app's version name and label from its package info and caches them in static
 * fields, and reads an SDK version by calling a static no-argument method through reflection. Both
 * getters share those fields and fill them lazily through loadAppInfo, so one successful load
 * serves both. A getter returns an empty string, not null, when loading failed or found nothing.
 */
package cn.jiguang.permission;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.jiguang.device3.PackageUtils;
import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.InvocationTargetException;

public class AppInfo {

	public static String versionName = null;
	public static String appLabel = null;

	public static Object invokeStaticMethod(Class<?> cls, String methodName) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		// The class is passed as the receiver, which invoke ignores for a static method; getMethod
		// finds only public methods.
		return cls.getMethod(methodName).invoke(cls);
	}

	public static String getSdkVersion() {
		try {
			Class<?> cls = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			Object obj = invokeStaticMethod(cls, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return String.valueOf(obj);
		} catch (Throwable e) {

		}
		// Any failure, such as a missing class or method, is swallowed and gives null.
		return null;
	}

	public static String getVersionName(Context context) {
		if (versionName == null) {
			loadAppInfo(context);
		}
		// If loading failed, the field stays null, so every later call retries loadAppInfo.
		return versionName == null ? "" : versionName;
	}

	public static String getAppLabel(Context context) {
		if (appLabel == null) {
			loadAppInfo(context);
		}
		return appLabel == null ? "" : appLabel;
	}

	public static void loadAppInfo(Context context) {
		try {
			PackageInfo packageInfo = PackageUtils.loadPackageInfo(context, 0);
			if (packageInfo != null) {
				String verName = packageInfo.versionName;
				int labelRes = packageInfo.applicationInfo.labelRes;
				// The label is set before the version name, so a failing getString, for example
				// with labelRes 0, or a null version name leaves versionName null while appLabel
				// may already be set.
				appLabel = context.getResources().getString(labelRes);
				// Version names are cut to at most 30 characters
				versionName = (verName.length() > 30) ? verName.substring(0, 30) : verName;
			} else {
				Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		} catch (Throwable t) {
			Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
		}
	}
}
