/*
 * Returns a persistent device identifier and caches it Base64-encoded in preferences under
 * Setting.deviceId. On a cache miss, resolveId tries the Bootstrap primary id, then the secondary
 * id, then a locally stored id, and accepts the first one that isValidId passes. The local id
 * comes from the uuid preference, the ids preference, a file in app storage, or a newly generated
 * value. Each new value is written back, so later calls return the same one.
 */
package cn.jiguang.deviceid2;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.device3.FileUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class DeviceId {
    // Ids starting with one of these prefixes are rejected as invalid.
    public static List<String> ipds = new ArrayList<String>();

    static {
        ipds.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ipds.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ipds.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        ipds.add(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static String getDeviceId(final Context paramContext) {
        String deviceId = PrefsHelper.getValue(paramContext, Setting.deviceId());
        if (!TextUtils.isEmpty(deviceId)) {
            // The value was stored with Base64 NO_WRAP; decoding with the platform charset mirrors
            // id.getBytes() on the write side.
            deviceId = new String(Base64.decode(deviceId, Base64.NO_WRAP));
        }
        if (isValidId(deviceId)) {
            return deviceId;
        }
        // The cached value is missing or invalid, so the id is resolved again. Only a non-empty
        // result is cached, so an empty return is retried on the next call.
        final String id = resolveId(paramContext);
        if (!TextUtils.isEmpty(id)) {
            PrefsHelper.storeItems(paramContext, new Setting[]{
                    Setting.deviceId().setValue(Base64.encodeToString(id.getBytes(), Base64.NO_WRAP))});
        }
        return id;
    }

    public static boolean isValidId(String s) {
        // Values that fail StringUtils.matchesPattern or are shorter than 10 characters are
        // rejected, then any starting with an ipds prefix. The single space from
        // getDeviceIdOrSpace always fails, since its length is 1.
        if (!StringUtils.matchesPattern(s) || s.length() < 10) {
            return false;
        }
        for (final String startsWith : ipds) {
            if (s.startsWith(startsWith)) {
                return false;
            }
        }
        return true;
    }

    public static String resolveId(Context paramContext) {
        try {
            String str = Bootstrap.getInstance(paramContext).primaryId;
            if (isValidId(str))
                return str;
            str = Bootstrap.getInstance(paramContext).secondaryId;
            // The secondary id is also rejected when it equals one fixed value, compared in lower
            // case using the default locale.
            if ((isValidId(str)) && (!StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(str.toLowerCase(Locale.getDefault()))))
                return str;
            str = getDeviceIdOrSpace(paramContext);
            if (isValidId(str))
                return str;
        } catch (Exception localException) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", localException);
            String str = getStoredId(paramContext);
            if (isValidId(str))
                return str;
        }
        return "";
    }

    public static String getDeviceIdOrSpace(Context paramContext) {
        String str = getStoredId(paramContext);
        // A null stored id becomes a single space, which isValidId rejects.
        if (str == null)
            return " ";
        return str;
    }

    public static String getStoredId(Context paramContext) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String str1 = PrefsHelper.loadValue(paramContext, Setting.uuid());
        // A non-blank uuid preference wins over the ids preference and the file.
        if (!StringUtils.isBlank(str1))
            return str1;
        // Without usable storage, the file is never consulted and a preference-only UUID is used.
        if (!PackageUtils.canUseStorage()) {
            str1 = generateUuid(paramContext);
            return str1;
        }
        String str2 = PrefsHelper.getValue(paramContext, Setting.ids());
        if (TextUtils.isEmpty(str2)) {

            // Below API 23, permissions are granted at install time, so the file is read directly;
            // from API 23 on, both checked permissions must be granted at runtime.
            if ((Build.VERSION.SDK_INT < 23) ||
                    ((PackageUtils.hasPermissionGranted(paramContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) &&
                            (PackageUtils.hasPermissionGranted(paramContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{})))))
                str2 = getIdFromFile(paramContext);
            else {
                // generateUuid creates a value only when the uuid preference is null; a blank but
                // non-null value is returned as is.
                str1 = generateUuid(paramContext);
                return str1;
            }
        }
        return str2;
    }

    public static String getIdFromFile(Context paramContext) {
        String str1 = getIdFilePath(paramContext);
        File localObject = null;
        if (!StringUtils.isBlank(str1))
            localObject = new File(str1);
        // File text, when present, is copied into the ids preference so later calls skip the file.
        String str2 = FileUtils.readDecodedText(localObject);
        if (!TextUtils.isEmpty(str2)) {
            PrefsHelper.storeItems(paramContext, new Setting[]{Setting.ids().setValue(str2)});
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + str2);
            return str2;
        } else {
            // When the file holds no id, one is derived from a name-based UUID of the current time
            // in milliseconds, passed through StringUtils.digestHexValue, and saved to both the
            // preferences and the file.
            String localObject1 = StringUtils.digestHexValue(UUID.nameUUIDFromBytes((System.currentTimeMillis() + "").getBytes()).toString());
            PrefsHelper.storeItems(paramContext, new Setting[]{Setting.ids().setValue(localObject1)});
            FileUtils.writeEncodedText(localObject, localObject1);
            return localObject1;
        }
    }

    public static String getIdFilePath(Context paramContext) {
        String str = PackageUtils.getStoragePath(paramContext);
        // Returns null when no storage path is available; getIdFromFile then hands a null File to
        // FileUtils.
        if (TextUtils.isEmpty(str))
            str = null;
        else
            str = str + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return str;
    }

    public static String generateUuid(Context context) {
        Setting<String> setting = Setting.uuid();
        String str = PrefsHelper.loadValue(context, setting);
        // Only a null value triggers creation, and the random UUID is stored so that repeated
        // calls agree.
        if (str == null) {
            str = UUID.randomUUID().toString();
            PrefsHelper.storeItems(context, new Setting[]{setting.setValue(str)});
        }
        return str;
    }
}
