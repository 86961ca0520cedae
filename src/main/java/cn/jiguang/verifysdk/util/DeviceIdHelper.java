/*
 * Resolves an identifier string for the device by trying several sources, and falls back to the
 * caller's default when none yields a value. getDeviceIdOrDefault uses getIdByVersion on API 22
 * and above, and getLegacyId below it. getIdByVersion picks the order of the content-provider
 * lookup, the fallback and the SIM-index lookup from DeviceUtils.isTargetBrand. Each source
 * reports a miss by returning defaultDevice itself, and the chains test for that with equals
 * before moving to the next source. All methods are static and share no state.
 */
package cn.jiguang.verifysdk.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

public class DeviceIdHelper {

    /**
     * 获取设备ID
     *
     * @param context 应用上下文
     * @return 设备ID
     * @deprecated 请使用 {@link #getDeviceIdOrDefault(Context, String)}
     */
    @Deprecated
    public static String getDeviceId(Context context) {
        return getDeviceIdOrDefault(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }


    /**
     * 获取设备ID
     *
     * @param context       应用上下文
     * @param defaultDevice 默认ID
     * @return 设备ID
     */
    public static String getDeviceIdOrDefault(Context context, String defaultDevice) {
        String id = defaultDevice;
        // LOLLIPOP_MR1 is API level 22.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            id = getIdByVersion(context, defaultDevice);
        } else {
            id = getLegacyId(context, defaultDevice);
        }

        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id);
        // A null or empty result from either branch is replaced by defaultDevice.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        return defaultDevice;
    }

    public static String getIdByVersion(Context context, String defaultDevice) {
        String id;
        // The brand check changes only the order in which sources are tried, not which sources
        // exist.
        if (DeviceUtils.isTargetBrand()) {
            id = getIdPrimaryFirst(context, defaultDevice);
        } else {
            id = getIdSecondaryFirst(context, defaultDevice);
        }

        return id;
    }

    public static String getIdPrimaryFirst(Context context, String defaultDevice) {
        String id = getProviderId(context, defaultDevice);
        // A result equal to the default counts as a miss, even if a source really produced that
        // same string.
        if ((id != null) && !id.equals(defaultDevice)) {
            return id;
        }

        id = getFallbackId(context, defaultDevice);
        if ((id != null) && !id.equals(defaultDevice)) {
            return id;
        }

        // Last resort: its result is returned as is and may be the default.
        return getIdFromDevice(context, defaultDevice);
    }

    public static String getIdSecondaryFirst(Context context, String defaultDevice) {
        String id = getIdFromDevice(context, defaultDevice);
        if ((id != null) && !id.equals(defaultDevice)) {
            return id;
        }

        id = getProviderId(context, defaultDevice);
        if ((id != null) && !id.equals(defaultDevice)) {
            return id;
        }

        // Returned unchecked; getFallbackId always yields defaultDevice.
        return getFallbackId(context, defaultDevice);
    }

    //@defaultDevice:默认值
    public static String getLegacyId(Context context, String defaultDevice) {
        // getFallbackId always returns defaultDevice, so below API 22 the result is always the
        // default.
        String id = getFallbackId(context, defaultDevice);
        return id;
    }

    public static String getProviderId(Context context, String defaultDevice) {
        return queryProviderId(context, defaultDevice);
    }

    // 按卡槽查询 ContentProvider，查不到时返回默认值
    public static String queryProviderId(Context context, String defaultDevice) {
        String id = null;
        // A null slot skips the query entirely, and -1 does the same below; both end in the
        // default.
        Integer slotId = DeviceUtils.getSimSlot(context, false);
        if (slotId != null) {
            Cursor cursor = null;
            try {
                if (-1 != slotId) {
                    Uri queryUri = Uri.parse(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // The single selection argument is the slot number as a string, for example
                    // "1".
                    cursor = context.getContentResolver().query(queryUri, new String[]{}, StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            new String[]{String.valueOf(slotId)}, null);
                    if (cursor != null) {
                        // Each row overwrites id, so with several rows the last one wins.
                        while (cursor.moveToNext()) {
                            id = cursor.getString(cursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + id + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + slotId);
                        }
                    }
                }
            } catch (Throwable throwable) {
                // If a read fails partway through, id keeps whatever the previous row gave.
                LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + throwable.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A null or empty value, including a null column value, becomes the default.
        if (TextUtils.isEmpty(id)) {
            return defaultDevice;
        }

        return id;
    }

    // 始终返回默认值
    public static String getFallbackId(Context context, String defaultDevice) {
        String id = null;
        // id is always null here, so this branch never runs and the method returns defaultDevice.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }

        return defaultDevice;
    }

    public static String getIdFromDevice(Context context, String defaultDevice) {
        int index = -1;
        Integer slotId = DeviceUtils.getSimSlot(context, false);
        // slotId is unboxed, so a null from getSimSlot throws NullPointerException, and nothing on
        // this path catches it.
        index = DeviceUtils.getSimIndex(context, slotId.intValue());
        // Any non-negative index becomes its decimal string, for example 0 gives "0"; negative
        // values give the default.
        if (index >= 0) {
            return String.valueOf(index);
        }
        return defaultDevice;
    }

}
