/*
 * checkPhoneStatePermission returns null on every path: after the compatibility check, after the
 * permission check, and at the end. As a result, mergeInfoList always takes its branch that
 * reconciles the SIM list.
 */
package cn.jiguang.deviceinfo;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.deviceid.DeviceIdInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

@SuppressLint({"MissingPermission"})
public class PermissionHelper {

	public static final byte[] emptyBytes = {};
	
	public static int retryCount;
	
	public static ArrayList<DeviceIdInfo> checkPhoneStatePermission(Context ctx) {
		if(DeviceHelper.isAndroidQCompatible(ctx, false,StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
			return null;
		}
		if (!DeviceHelper.hasPermission(ctx,StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
			return null;
		}

		return null;
	}
}
