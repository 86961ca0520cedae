/*
 * Finds or creates a persistent device identifier. It checks app preferences first, then system
 * settings, then a file in shared storage, and accepts the first value that passes
 * StringUtils.matchesPattern. When one store supplies the id, obtainDeviceId copies it into the
 * stores checked before it; a preferences hit is returned with nothing copied. If no store has a
 * valid id, a new one is hashed from the MAC address on older devices, a serial number, a random
 * UUID and the current time. The new id is written to all three stores and its parts are sent
 * through ReportCache. The static idSource field records which path the last call took.
 */
package cn.jiguang.identity2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import cn.jiguang.device3.FileUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.deviceid2.ReportCache;
import cn.jiguang.internal.JConstants;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class DeviceIdStore {
    // Where the id came from: 3 preferences, 1 system settings, 2 file, 0 newly generated
    public static int idSource = 1;

    /**
     * Passing the preference value into readIdFromSettings makes it the fallback. Without
     * permission or on error, the settings read returns that same failed value, so the settings
     * step fails again.
     */
    public static String obtainDeviceId(Context context) {
        String value;
        String devids = PrefsHelper.getValue(context, Setting.persistentStringA());
        if (StringUtils.matchesPattern(devids)) {
            idSource = 3;
            return devids;
        }
        String devids2 = readIdFromSettings(context, devids);
        if (StringUtils.matchesPattern(devids2)) {
            idSource = 1;
            writeIdToFile(context, devids2);
            PrefsHelper.storeItems(context, new Setting[]{((Setting) Setting.persistentStringA()).setValue(devids2)});
            return devids2;
        }
        String stringBuilder = readIdFromFile(context);
        if (StringUtils.matchesPattern(stringBuilder)) {
            idSource = 2;
            writeIdToSettings(context, stringBuilder);
            PrefsHelper.storeItems(context, new Setting[]{((Setting) Setting.persistentStringA()).setValue(stringBuilder)});
            return stringBuilder;
        }

        // The MAC address is used only below API 23; otherwise that part of the input is empty.
        // The file result passed here has already failed the pattern check.
        if (Build.VERSION.SDK_INT < 23) {
            value = PackageUtils.getMacAddress(context, stringBuilder);
        } else {
            value = "";
        }

        String blockAndroidId = PackageUtils.getSerialNumber(context);
        String blockimei = java.util.UUID.randomUUID().toString();
        long blocktime = System.currentTimeMillis();

        String devids_final;
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(value);
        stringBuilder2.append(blockAndroidId);
        stringBuilder2.append(blockimei);
        stringBuilder2.append(blocktime);
        devids = StringUtils.digestStringToHex(stringBuilder2.toString());
        // If the digest comes back empty, the raw UUID becomes the id.
        if (TextUtils.isEmpty(devids)) {
            devids_final = blockimei;
        } else {
            devids_final = devids;
        }

        PrefsHelper.storeItems(context, new Setting[]{((Setting) Setting.persistentStringA()).setValue(devids_final)});
        idSource = 0;
        writeIdToSettings(context, devids_final);
        writeIdToFile(context, devids_final);

        // The raw inputs and the final id go to ReportCache setters, named as they stand, and are
        // sent.
        new ReportCache().setSessionId(value).setPackageName(blockAndroidId).setTag(blockimei).setACKTime(blocktime).setAction(devids_final).send(context);
        return devids_final;
    }

    /**
     * Null or empty ids are ignored. Otherwise the id is written to settings, file and
     * preferences, in that order, without a pattern check.
     */
    public static void saveDeviceId(Context context, String devids) {
        if (!TextUtils.isEmpty(devids)) {
            writeIdToSettings(context, devids);
            writeIdToFile(context, devids);
            PrefsHelper.storeItems(context, new Setting[]{((Setting) Setting.persistentStringA()).setValue(devids)});
        }
    }

    /**
     * Returns null when the JConstants.isAndroidQ check is true, when the permission is missing or
     * the storage directory is empty, or when the file cannot be read. Only the first line is
     * returned, trimmed.
     */
    public static String readIdFromFile(Context context) {
        if (JConstants.isAndroidQ(context, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return null;
        }
        if (PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            String directory = PackageUtils.getStorageDir(context);
            if (!TextUtils.isEmpty(directory)) {
                String readEncodedText = FileUtils.readDecodedText(new File(new StringBuilder().append(directory).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString()));
                if (readEncodedText != null) {
                    int indexOf = readEncodedText.indexOf("\n");
                    if (indexOf < 0) {
                        return readEncodedText.trim();
                    }
                    return readEncodedText.substring(0, indexOf).trim();
                }
            } else {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Returns the devid argument unchanged when the permission is missing or the read throws.
     */
    public static String readIdFromSettings(Context context, String devid) {
        if (PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            try {
                devid = Settings.System.getString(context.getContentResolver(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Throwable th) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return devid;
    }

    /**
     * Returns devid only when Settings.System.putString reports success. Otherwise it returns
     * null, and failures never throw.
     */
    public static String writeIdToSettings(Context context, String devid) {
        if (PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            try {
                if (Settings.System.putString(context.getContentResolver(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), devid)) {
                    return devid;
                }
            } catch (Throwable th) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * When the JConstants.isAndroidQ check is true, devid is returned without writing anything, so
     * callers see success. A missing permission, an empty directory or any exception yields null.
     */
    public static String writeIdToFile(Context context, String devid) {
        String deviceNum = null;
        if (JConstants.isAndroidQ(context, true, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            return devid;
        }

        if (PackageUtils.hasPermissionGranted(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            try {
                String str = PackageUtils.getStorageDir(context);
                if (TextUtils.isEmpty(str)) {
                    Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return null;
                }

                FileUtils.writeEncodedText(new File(new StringBuilder().append(str).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).toString()), devid);
                return devid;
            } catch (Throwable th) {
                return deviceNum;
            }
        }
        return deviceNum;
    }
}
