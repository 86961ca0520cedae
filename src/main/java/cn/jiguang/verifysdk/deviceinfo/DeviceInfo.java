/*
 * Collects app and device facts into one shared, lazily created instance and serializes them to
 * JSON. init fills the fields once per instance: it reuses or creates a persistent UUID through
 * PreferenceUtil, reads the app label, version, manifest metadata and first signing certificate,
 * and copies Build fields, a device ID from ReflectionBridge and the screen size. Most helper
 * failures are caught and logged, so init keeps going with those fields left as they were. toJson
 * then writes only the non-empty string fields, plus the three int fields in every case.
 */
package cn.jiguang.verifysdk.deviceinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HashUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
	public String appKey;
	public String appName;
	public String channel;
	public String versionName;
	public String signature;
	public String uuid;
	public String packageName;
	public String osVersion;
	public String model;
	public String device;
	public String deviceId;
	public String mac;
	public int screenWidth;
	public int screenHeight;
	public int versionCode;
	public String networkType;
	/**
	 * Set only as the last step of init, and transient, so it is left out of Java serialization.
	 */
	public transient boolean initialized;

	public static DeviceInfo instance;

	/**
	 * Creates the shared instance on the first call and returns that same one afterward, without
	 * locking.
	 */
	public static DeviceInfo getInstance() {
		if (instance == null) {
			instance = new DeviceInfo();
		}
		return instance;
	}

	/**
	 * 删除字符串中与内置正则匹配的部分，空串返回 ""
	 *
	 * @param str 需要处理的字符串
	 * @return 处理后的字符串
	 */

	public static String stripInvalidChars(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		}

		// The pattern is compiled again on every call.
		Pattern pattern = Pattern.compile(
				StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}));
		Matcher matcher = pattern.matcher(str);

		return matcher.replaceAll("");
	}

	/**
	 * 取得 ApplicationInfo，取不到时返回 null
	 */
	public static ApplicationInfo getAppInfo(Context context) {
            try {
                // Flags 0 means metaData is not loaded; loadMetaData asks for GET_META_DATA
                // separately.
                return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
						StringDecryptor.decrypt(new byte[] {}, 
								new byte[] {}), e);
            }

            return null;
	}

	/**
	 * 读取Manifest的版本号
	 */
	private void loadVersionInfo(Context context) {
		try {
			PackageInfo pkgInfo = DeviceUtils.getPackageInfoSafe(context, context.getPackageName(), 0);
			// A null pkgInfo throws here, and the catch below only logs it.
			this.versionCode = pkgInfo.versionCode;
			this.versionName = pkgInfo.versionName;
			// Names longer than 30 characters keep their first 30. A null versionName throws here
			// after versionCode has already been set.
			if (this.versionName.length() > 30) {
				this.versionName = this.versionName.substring(0, 30);
			}
		} catch (Exception e) {
			Log.d(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
					StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}));
		}
	}

	/**
	 * 读取AppKey和Channel
	 */
	private boolean loadMetaData(Context context) {
		try {
			// GET_META_DATA is needed, or appInfo.metaData stays null.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			if (appInfo == null) {
				Log.d(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}));
				return false;
			}
			Bundle metaData = appInfo.metaData;
			if (metaData != null) {
				this.appKey = metaData.getString(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}));
				if (TextUtils.isEmpty(appKey)) {
					Log.e(StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}));
					return false;
				}

				// A key of any length other than 24 is rejected, but this.appKey still holds the
				// raw value assigned above.
				if (this.appKey.length() != 24) {
					Log.e(StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}) + this.appKey + StringDecryptor.decrypt(new byte[] {}, 
									new byte[] {}));
					return false;
				}
                this.appKey = this.appKey.toLowerCase(Locale.getDefault());// 全部转换为小写

				// A missing channel entry becomes "" through stripInvalidChars. An empty channel
				// is only logged, and the method still returns true.
				this.channel = stripInvalidChars(metaData.getString(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {})));

				if (TextUtils.isEmpty(this.channel)) {
					Log.d(StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
									new byte[] {}));
				} else {
					Log.d(StringDecryptor.decrypt(new byte[] {}, 
							new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
									new byte[] {}) + this.channel);
				}
				
				return true;
			} else {
				Log.d(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
								new byte[] {}));
				return false;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// Only NameNotFoundException is caught; other exceptions propagate to init.
			Log.w(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), e);
		}
		return false;
	}

	/**
	 * 读取sign
	 */
	private String readSignature(Context context) {
		try {
			PackageInfo pkgInfo = DeviceUtils.getPackageInfoSafe(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Only the first signer is used. A missing package info or an empty array throws, and
			// the method returns null.
			return pkgInfo.signatures[0].toCharsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public void init(Context context) {

		// Repeated calls do nothing, even with a different context.
		if (initialized) {
			return;
		}

		// The "" default makes PreferenceUtil.get read a String. A new UUID is generated and
		// stored only when none is saved, so the same value is reused on later runs.
		uuid = (String) PreferenceUtil.get(context, StringDecryptor.decrypt(new byte[] {}, 
				new byte[] {}), "");
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			PreferenceUtil.put(context, StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), uuid);
		}

		ApplicationInfo appInfo = getAppInfo(context);
		// appName stays null when the application info can't be read.
		if (appInfo != null)
			this.appName = context.getPackageManager().getApplicationLabel(appInfo).toString();

		loadVersionInfo(context);

		// The result is ignored, so init continues even when the app key is missing or invalid.
		loadMetaData(context);

		String sign = readSignature(context);
		if (!TextUtils.isEmpty(sign)) {
			// The stored value is the hex digest of the certificate's character form, not the raw
			// certificate.
			signature = HashUtils.digestToHex(sign);
		}
		packageName = context.getPackageName();

		// Release, a separator and the API level are joined; for example, release "11" on API 30
		// gives "11", the separator, then "30".
		osVersion = Build.VERSION.RELEASE + StringDecryptor.decrypt(new byte[] {}, 
				new byte[] {}) + Build.VERSION.SDK_INT;
		model = Build.MODEL;
		// If the reflective lookup fails, deviceId gets the third argument as its default.
		deviceId = ReflectionBridge.callStringMethod(context, StringDecryptor.decrypt(new byte[] {}, 
			new byte[] {}), StringDecryptor.decrypt(new byte[] {},
            new byte[] {}));

		device = Build.DEVICE;
		// init only normalises mac to "", so a value set earlier is kept and an empty one is
		// skipped by toJson.
		if (TextUtils.isEmpty(this.mac)) {
			this.mac = "";
		}

		// 初始化屏幕宽高
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (dm != null) {
			this.screenWidth = dm.widthPixels;
			this.screenHeight = dm.heightPixels;
		}

		// Set last, so if an earlier step throws, the next init call runs the whole sequence
		// again.
		initialized = true;
	}

	/**
	 * Absent keys mean the field was null or empty. screenWidth, screenHeight and versionCode are
	 * always written, and they are 0 before init. If a JSONException occurs, its stack trace is
	 * printed and the partly filled object is returned.
	 */
	public JSONObject toJson() {
		JSONObject json = new JSONObject();
		try {
			if (!TextUtils.isEmpty(appName))
				json.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 
						appName);

			if (!TextUtils.isEmpty(packageName))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), packageName);

			if (!TextUtils.isEmpty(appKey))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), appKey);

			if (!TextUtils.isEmpty(signature))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), signature);

			if (!TextUtils.isEmpty(osVersion))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), osVersion);

			if (!TextUtils.isEmpty(model))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), model);

			if (!TextUtils.isEmpty(deviceId))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), deviceId);

			if (!TextUtils.isEmpty(device))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), device);

			if (!TextUtils.isEmpty(channel))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), channel);

			if (!TextUtils.isEmpty(mac)) {
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), mac);
			}

			if (!TextUtils.isEmpty(networkType)) {
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), networkType);
			}

			if (!TextUtils.isEmpty(versionName))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), versionName);

			if (!TextUtils.isEmpty(uuid))
				json.put(StringDecryptor.decrypt(new byte[] {}, 
						new byte[] {}), uuid);

			json.put(StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), screenWidth);

			json.put(StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), screenHeight);

			json.put(StringDecryptor.decrypt(new byte[] {}, 
					new byte[] {}), versionCode);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}
}
