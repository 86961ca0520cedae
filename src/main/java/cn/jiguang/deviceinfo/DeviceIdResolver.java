/*
 * Resolves the device identifier and reconciles lists of DeviceIdInfo entries. getDeviceId goes
 * through ResultCache under key 1012 with a provider backed by the static cachedDeviceId. Loading
 * runs getCurrentDeviceId, which calls readDeviceId. readDeviceId tries a stored option, then
 * reflection below API 26, then DeviceIdProvider.getManufacturer. mergeInfoList combines entries
 * from DeviceIdProvider and PermissionHelper, matching fields through matchesField codes: 0
 * primary, 1 secondary, 2 tertiary.
 */
package cn.jiguang.deviceinfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache2.ResultCache;
import cn.jiguang.deviceid.DeviceIdInfo;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log3.Logger2;

import app.ui.splash.progress.StringDecryptor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeviceIdResolver {
	/**
	 * Shared static copy written by the provider's cache method; it stays "" until a String result
	 * is cached, and access is not synchronized.
	 */
	public static String cachedDeviceId = "";
	
	/**
	 * Returns the first entry whose field selected by fieldType equals deviceId. It returns null
	 * for a null or empty list, an empty deviceId, or no match. Entries must be non-null because
	 * matchesField dereferences them.
	 */
	public static DeviceIdInfo findMatchingInfo(String deviceId, int fieldType, List<DeviceIdInfo> list) {
		if (list == null || list.isEmpty() || TextUtils.isEmpty(deviceId)) {
			return null;
		} else {
			Iterator<DeviceIdInfo> iterator = list.iterator();

			DeviceIdInfo info;
			do {
				if (!iterator.hasNext()) {
					//迭代完没有匹配结果
					return null;
				}

				info = iterator.next();

			} while(!matchesField(deviceId, fieldType, info));

			return info;
		}
	}

	/**
	 * Does no caching of its own; every call reads again through readDeviceId.
	 */
	public static String getCurrentDeviceId(Context ctx) {
		String oaid  = readDeviceId(ctx);
		return oaid;
	}
	
	/**
	 * 获取设备ID统一入口，使用内存缓存
	 */
	public static String getDeviceId(final Context ctx) {
		Object oaid = ResultCache.fetch(ctx, 1012, new ResultCache.BaseProvider() {
			@Override
			public Object getCached() {
				return DeviceIdResolver.cachedDeviceId;
			}

			@Override
			public void cache(Object obj) {
				// Only String results are stored; any other type leaves cachedDeviceId unchanged.
				if (obj instanceof String) {
					DeviceIdResolver.cachedDeviceId = (String) obj;
				}
			}

			@Override
			public Object load() {
				return DeviceIdResolver.getCurrentDeviceId(ctx);
			}
		});
		// A result that ResultCache.isEmpty2 treats as empty becomes "", otherwise it is cast to
		// String.
		return ResultCache.isEmpty2(oaid) ? "" : (String) oaid;
	}
	
	// 读取设备ID
	public static String readDeviceId(Context context) {
		String deviceId = DeviceHelper.getStringOption(context,"");
		// A stored option wins outright when it passes isValidId.
		if (isValidId(deviceId)) {
			Logger2.debug(StringDecryptor.decrypt(new byte[]{},new byte[]{}),StringDecryptor.decrypt(new byte[]{},new byte[]{}) + deviceId);
			return deviceId;
		} else {
			// Reflection is tried only below API 26.
			if (Build.VERSION.SDK_INT < 26) {
				deviceId = readIdViaReflection(context);
			}
			if (TextUtils.isEmpty(deviceId)) {
				// Used only when deviceId is empty at this point; the fallback value is accepted
				// only if it passes isValidId, otherwise the result is "".
				String androidId = DeviceIdProvider.getManufacturer(context);
				if (isValidId(androidId)) {
					Logger2.debug(StringDecryptor.decrypt(new byte[]{},new byte[]{}),StringDecryptor.decrypt(new byte[]{},new byte[]{}) + androidId);
					return androidId;
				}
				return "";
			}
			Logger2.debug(StringDecryptor.decrypt(new byte[]{},new byte[]{}),StringDecryptor.decrypt(new byte[]{},new byte[]{}) + deviceId);
			return deviceId;
		}
	}

	/**
	 * Copies secondaryId and tertiaryId from source into the first entry whose selected field
	 * matches, mutating it in place. It returns the same list, unchanged when nothing matches, and
	 * null on a null or empty list, an empty deviceId, or a null source.
	 */
	public static List<DeviceIdInfo> updateMatchingInfo(String deviceId, int fieldType, List<DeviceIdInfo> list, DeviceIdInfo source) {
		if (list != null && !list.isEmpty() && !TextUtils.isEmpty(deviceId) && source != null) {
			Iterator<DeviceIdInfo> iterator = list.iterator();

			DeviceIdInfo target;
			do {
				if (!iterator.hasNext()) {
					return list;
				}

				target = iterator.next();
			} while(!matchesField(deviceId, fieldType, target));

			target.secondaryId = source.secondaryId;
			target.tertiaryId = source.tertiaryId;
			return list;
		} else {
			return null;
		}
	}

	/**
	 * Valid means non-null, not blank, and exactly 14 characters long. For example, a 15-character
	 * string is rejected, and 14 spaces are rejected because the trimmed length is 0.
	 */
	public static boolean isValidId(String deviceId) {
		if (deviceId != null && deviceId.trim().length() != 0) {
			if (deviceId.length() != 14) {
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns the stored option if it is non-empty, else the primaryId of the first SIM entry that
	 * has one, else the caller's types value as the default.
	 */
	public static String resolveSimId(Context ctx, String types) {
		String oaid = DeviceHelper.getStringOption(ctx,"");
		if (TextUtils.isEmpty(oaid)) {
			ArrayList<DeviceIdInfo> infoList = DeviceIdProvider.getSimInfoList(ctx);
			if (infoList != null && !infoList.isEmpty()) {
				Iterator iterator = infoList.iterator();

				DeviceIdInfo info;
				do {
					if (!iterator.hasNext()) {
						return types;
					}

					info = (DeviceIdInfo)iterator.next();
				} while(TextUtils.isEmpty(info.primaryId));

				return info.primaryId;
			} else {
				return types;
			}
		} else {
			return oaid;
		}
	}

	/**
	 * Type 0 compares primaryId, 1 secondaryId, and 2 tertiaryId; any other type returns false.
	 * deviceId must be non-null.
	 */
	public static boolean matchesField(String deviceId, int type, DeviceIdInfo item) {
		if (type != 0) {
			if (type != 1) {
				if (type == 2 && deviceId.equals(item.tertiaryId)) {
					return true;
				}
			} else if (deviceId.equals(item.secondaryId)) {
				return true;
			}
		} else if (deviceId.equals(item.primaryId)) {
			return true;
		}

		return false;
	}

	/**
	 * 通过反射读取设备ID
	 */
	@TargetApi(23)
	public static String readIdViaReflection(Context ctx) {
		try {
			// Returns null without reflecting when the JConstants.isAndroidQ check is true or the
			// permission is missing.
			if (JConstants.isAndroidQ(ctx, false,StringDecryptor.decrypt(new byte[]{},new byte[]{}))) {
				return null;
			}
			if(!DeviceHelper.hasPermission(ctx,StringDecryptor.decrypt(new byte[]{},new byte[]{}))){
				return null;
			}
			// The looked-up method takes two Strings and is invoked with a null receiver; a
			// non-blank result from the first query is returned directly.
			Class[] paramTypes = new Class[]{String.class, String.class};
			Object[] paramValues = new Object[]{StringDecryptor.decrypt(new byte[]{},new byte[]{}), ""};
			Class targetClass = Class.forName(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
			Method method = targetClass.getMethod(StringDecryptor.decrypt(new byte[]{},new byte[]{}), paramTypes);
			String deviceId = (String)method.invoke((Object) null, paramValues);

			if (!TextUtils.isEmpty(deviceId) && deviceId.trim().length() != 0) {
				return deviceId;
			}
			// On the second query the result is split on a decrypted separator; the first part and
			// then the second part are returned only if they pass isValidId.
			paramValues = new Object[]{StringDecryptor.decrypt(new byte[]{},new byte[]{}), ""};
			String deviceIdPair = (String)method.invoke((Object) null, paramValues);

			if (!TextUtils.isEmpty(deviceIdPair)) {
				String[] deviceIdArray = deviceIdPair.split(StringDecryptor.decrypt(new byte[]{},new byte[]{}));

				if (deviceIdArray != null && deviceIdArray.length > 0) {
					if (isValidId(deviceIdArray[0])) {
						return deviceIdArray[0];
					}

					if (deviceIdArray.length > 1 && isValidId(deviceIdArray[1])) {
						return deviceIdArray[1];
					}
				}
			}
		} catch (Throwable error) {
			// Any failure, including a missing class or method, is logged as a warning, and the
			// method then returns null.
			Logger2.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + error.getMessage());
		}

		return null;
	}

	/**
	 * Builds the final entry list. Entries from PermissionHelper take precedence; otherwise the
	 * SIM list is reconciled with the single entry from DeviceIdProvider.getDeviceIds. Lists are
	 * mutated in place.
	 */
	public static List<DeviceIdInfo> mergeInfoList(Context ctx) {
		DeviceIdInfo deviceIdInfo = DeviceIdProvider.getDeviceIds(ctx);
		List phoneStateList = PermissionHelper.checkPhoneStatePermission(ctx);
		List simInfoList = DeviceIdProvider.getSimInfoList(ctx);
		int i;
		if (phoneStateList != null && !phoneStateList.isEmpty()) {
			// Iterates backwards so that remove(i) does not shift unvisited elements and skip one.
			for(i = phoneStateList.size() - 1; i >= 0; --i) {
				if (((DeviceIdInfo)phoneStateList.get(i)).isEmpty()) {
					phoneStateList.remove(i);
				}
			}
		}

		Iterator info;
		DeviceIdInfo info2;
		DeviceIdInfo matched;
		if (phoneStateList != null && !phoneStateList.isEmpty()) {
			info = phoneStateList.iterator();

			while(info.hasNext()) {
				info2 = (DeviceIdInfo)info.next();
				// Fills in the missing half of an entry from the SIM list: a missing primaryId is
				// found by secondary match, or missing secondary and tertiary values are found by
				// primary match. Entries with both set are left as is.
				if (TextUtils.isEmpty(info2.primaryId) && !TextUtils.isEmpty(info2.secondaryId)) {
					matched = findMatchingInfo(info2.secondaryId, 1, simInfoList);
					if (matched != null) {
						info2.primaryId = matched.primaryId;
					}
				} else if (TextUtils.isEmpty(info2.secondaryId) && !TextUtils.isEmpty(info2.primaryId)) {
					matched = findMatchingInfo(info2.primaryId, 0, simInfoList);
					if (matched != null) {
						info2.secondaryId = matched.secondaryId;
						info2.tertiaryId = matched.tertiaryId;
					}
				}
			}

			// A non-empty list here is returned as the result, and simInfoList and deviceIdInfo
			// are not used.
			return phoneStateList;
		} else {
			if (deviceIdInfo != null && !deviceIdInfo.isEmpty()) {
				// With exactly one SIM entry, a matching primaryId whose secondaryId is empty or
				// equal counts as a duplicate. A different primaryId with an equal secondaryId has
				// its secondary and tertiary values cleared, and is dropped if that leaves it
				// empty. Every other case appends deviceIdInfo.
				if (simInfoList != null && simInfoList.size() == 1) {
					if (!TextUtils.isEmpty(deviceIdInfo.primaryId) && deviceIdInfo.primaryId.equals(((DeviceIdInfo)simInfoList.get(0)).primaryId)) {
						if (TextUtils.isEmpty(deviceIdInfo.secondaryId) || deviceIdInfo.secondaryId.equals(((DeviceIdInfo)simInfoList.get(0)).secondaryId)) {
							return simInfoList;
						}
					} else if (!TextUtils.isEmpty(deviceIdInfo.secondaryId) && deviceIdInfo.secondaryId.equals(((DeviceIdInfo)simInfoList.get(0)).secondaryId)) {
						deviceIdInfo.secondaryId = "";
						deviceIdInfo.tertiaryId = "";
						if (deviceIdInfo.isEmpty()) {
							return simInfoList;
						}
					}

					simInfoList.add(deviceIdInfo);
				} else {
					// For a null, empty, or multi-entry SIM list, the list is returned as is
					// unless deviceIdInfo's primaryId matches an entry. That entry receives
					// deviceIdInfo's secondary and tertiary values only when it lacks a
					// secondaryId and no entry already holds deviceIdInfo's secondaryId.
					info2 = findMatchingInfo(deviceIdInfo.primaryId, 0, simInfoList);
					if (info2 == null) {
						return simInfoList;
					}

					if (TextUtils.isEmpty(info2.secondaryId) && findMatchingInfo(deviceIdInfo.secondaryId, 1, simInfoList) == null) {
						simInfoList = updateMatchingInfo(deviceIdInfo.primaryId, 0, simInfoList, deviceIdInfo);
					}
				}
			}

			return simInfoList;
		}
	}
}
