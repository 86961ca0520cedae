/*
 * Gathers a snapshot of device, OS and app properties and turns it into JSON. getInstance lazily
 * builds one shared instance with double-checked locking, and the constructor runs init. init
 * fills the fields from Build constants and helper classes, and it fills several identifier fields
 * only when StrategyManager permits the numbered item for each. getAppVersion keeps the version
 * name in a static cache shared by all callers. toJson copies every field into a JSONObject, each
 * under its own key.
 */
package cn.jiguang.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import cn.jiguang.action.ActionRouter;
import cn.jiguang.channel.ChannelHelper;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log3.Logger2;
import cn.jiguang.strategy.StrategyManager;
import cn.jiguang.util.PackageUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DeviceInfo {
	/**
	 * volatile is needed by the double-checked locking in getInstance, so a thread that sees a
	 * non-null reference also sees the fields set by the constructor.
	 */
	public static volatile DeviceInfo sInstance;
	public static final Object instanceLock = new Object();
	public String brand;
	public String model;
	public String manufacturer;
	public String deviceId;
	public String macAddress;
	public String imsi;
	public String serial;
	public String device;
	public String product;
	public String fingerprint;
	public String osVersion;
	public String appVersion;
	public String channel;
	public int rootStatus;
	public String networkName;
	public String extraInfo;
	public String sdkVersion;
	public String targetSdkVersion;
	public static String cachedVersionName;
	/**
	 * This is set only at the end of init, after every field is assigned; init does nothing once
	 * it is true.
	 */
	public transient AtomicBoolean initialized = new AtomicBoolean(false);

	public DeviceInfo(Context context) {
		init(context);
	}

	/**
	 * The outer check skips locking after the first build. The inner check, made while holding
	 * instanceLock, stops two threads that both saw null from each building an instance. Only the
	 * first caller's context is used; contexts passed in later calls are ignored.
	 */
	public static DeviceInfo getInstance(Context context) {
		if(sInstance == null) {
			synchronized(instanceLock) {
				if(sInstance == null) {
					sInstance = new DeviceInfo(context);
				}
			}
		}

		return sInstance;
	}

	private String trimOrNull(String value) {
		return value != null?value.trim():null;
	}

	private void init(Context context) {
		// With a null context every field keeps its default and initialized stays false.
		if(!this.initialized.get() && context != null) {
			// If RELEASE is null, string concatenation inserts the text "null" before the
			// separator and the API level.
			this.osVersion = this.trimOrNull(Build.VERSION.RELEASE) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT;
			// A gated field that is not permitted stays null. Android's JSONObject.put removes the
			// mapping for a null value, so toJson then leaves that key out.
			if(StrategyManager.getInstance().isPermitted(2009)) {
				this.model = this.trimOrNull(Build.MODEL);
			}

			if(StrategyManager.getInstance().isPermitted(2001)) {
				this.deviceId = PackageUtils.getDeviceId(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}

			if(StrategyManager.getInstance().isPermitted(2008)) {
				this.manufacturer = this.trimOrNull(Build.MANUFACTURER);
			}

			if(StrategyManager.getInstance().isPermitted(2002)) {
				this.brand = this.trimOrNull(Build.BRAND);
			}

			if(StrategyManager.getInstance().isPermitted(2012)) {
				this.macAddress = PackageUtils.getMacAddress(context);
			}

			if(StrategyManager.getInstance().isPermitted(2000)) {
				this.imsi = PackageUtils.getImsi(context);
			}

			// serial starts as a single space. It keeps that value when isAndroidQ returns true or
			// item 2013 is not permitted, so this field is not null after init.
			this.serial = " ";
			if(!JConstants.isAndroidQ(context, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
				if(StrategyManager.getInstance().isPermitted(2013)) {
					this.serial = Build.SERIAL;
				}
			}

			this.device = this.trimOrNull(Build.DEVICE);
			this.product = this.trimOrNull(Build.PRODUCT);
			this.fingerprint = this.trimOrNull(Build.FINGERPRINT);
			this.appVersion = getAppVersion(context);
			this.channel = ChannelHelper.getChannel(context);
			// Stored as 1 for rooted and 0 otherwise, not as a boolean.
			this.rootStatus = PackageUtils.isRooted(context)?1:0;
			this.networkName = PackageUtils.getNetworkName(context, "");
			// extraInfo is taken only when the dispatch result is a String; any other result
			// leaves it null.
			Object r = ActionRouter.dispatch(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
			if(r != null && r instanceof String) {
				this.extraInfo = (String)r;
			}

			this.sdkVersion = "" + Build.VERSION.SDK_INT;
			this.targetSdkVersion = "" + context.getApplicationInfo().targetSdkVersion;
			this.initialized.set(true);
		}
	}

	/**
	 * The result is computed once and held in cachedVersionName. A null PackageInfo or any
	 * Throwable leaves the cache null, so callers get "" and the next call tries again.
	 */
	public static String getAppVersion(Context context) {
		if(cachedVersionName == null) {
			try {
				PackageInfo packageInfo = PackageUtils.getPackageInfo(context, 0);
				if(packageInfo != null) {
					String bytes = packageInfo.versionName;
					// The encoded byte length decides truncation. A 40-byte name keeps its first
					// 30 bytes, decoded with the platform default charset, while a 12-byte name is
					// cached unchanged.
					byte[] bOrigin = bytes.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
					// keep at most 30 bytes of the version name
					if(bOrigin.length > 30) {
						cachedVersionName = new String(bOrigin, 0, 30);
					} else {
						cachedVersionName = bytes;
					}
				} else {
					Logger2.debugLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
				}
			} catch (Throwable e) {
				Logger2.debugLocal(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			}
		}

		return cachedVersionName == null?"":cachedVersionName;
	}

	/**
	 * A put that throws skips every later key, and the partly filled object is still returned.
	 * rootStatus is written as a number.
	 */
	public JSONObject toJson() {
		JSONObject object = new JSONObject();

		try {
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.osVersion);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.model);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.deviceId);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.manufacturer);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.brand);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.macAddress);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.imsi);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.serial);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.device);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.product);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.fingerprint);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.appVersion);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.channel);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.rootStatus);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.networkName);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extraInfo);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.sdkVersion);
			object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.targetSdkVersion);
		} catch (Throwable ignored) {
			;
		}

		return object;
	}
}
