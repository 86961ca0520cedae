/*
 * Looks up two app identifiers, appKey and appId, and caches each in a static field. Each lookup
 * first asks ServiceBridge and then falls back to the application's manifest meta-data, under a
 * key supplied by StringDecryptor.decrypt. appKey is lowercased, while appId goes through
 * HashUtil.stripMatches. Errors are swallowed, leaving the field with whatever value it already
 * held.
 */
package cn.jiguang.store;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.log.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;

public class SystemInfoUtil {

	/**
	 * Starts as "", so getAppKey retries both sources on every call until one gives a non-empty
	 * value.
	 */
	public static String appKey = "";
	/**
	 * getAppId looks this up only while it is null, so any non-null value, even "", stops further
	 * lookups.
	 */
	public static String appId;

	public static String getAppKey(Context context) {
		if (TextUtils.isEmpty(appKey)) {
			appKey = ServiceBridge.getStaticString();
		}
		if (TextUtils.isEmpty(appKey)) {
			try {
				// 从AndroidManifest读取
				if (context != null) {
					ApplicationInfo applicationInfo =
					    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
					if (applicationInfo != null && applicationInfo.metaData != null) {
						appKey = getMetaValue(applicationInfo.metaData, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
						if (!TextUtils.isEmpty(appKey)) {
							// Lowercasing follows the device's default locale rules.
							appKey = appKey.toLowerCase(Locale.getDefault());
						}
					}
				} else {
					Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				}
			} catch (Throwable e) {
			}
		}
		return appKey;
	}

	public static String getMetaValue(Bundle metaData, String key) {
		// Returns any meta-data value through toString, so a numeric manifest value such as 12345
		// comes back as "12345"; a missing bundle or key gives null.
		if (metaData == null) {
			return null;
		}
		Object value = metaData.get(key);
		if (value == null) {
			return null;
		}
		return value.toString();
	}

	public static String getAppId(Context context) {
		if (appId == null && context != null) {
			try {
				// A non-null value from ServiceBridge.queryString is kept as it is; only the
				// manifest value passes through stripMatches.
				if ((appId = ServiceBridge.queryString(context)) != null) {
					Logger2.debugFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId);
				} else {
					ApplicationInfo applicationInfo =
					    context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
					if (applicationInfo != null && applicationInfo.metaData != null) {
						appId = getMetaValue(applicationInfo.metaData, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
						if (!TextUtils.isEmpty(appId)) {
							appId = HashUtil.stripMatches(appId);
						}
					}
					Logger2.debugFile(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appId);
				}
			} catch (Throwable e) {
			}
		}
		return appId;
	}
}
