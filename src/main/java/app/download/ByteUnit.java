/*
 * Persists per-download metadata in named preference stores, one store per url, named by the url
 * joined to a decoded suffix. Small loaders and savers read or write a single value in that store,
 * with -1, Integer.MIN_VALUE or null as the fallback. saveDownloadInfo writes a whole
 * DownloadInfo2 as one Bundle, and loadDownloadInfo rebuilds it, substituting defaults for missing
 * keys. The save and load paths must derive the store name and keys the same way, or a load finds
 * nothing and returns an all-default object. clearPrefs drops the store, falling back to plain
 * SharedPreferences when the helper throws.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

import app.device.support.HexUtils;
import app.device.support.FileDigest;
import app.prefs.remote.PrefsHelper;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * 统一管理下载时需要存储的基本信息
 */

@SuppressLint("LongLogTag")
public class ByteUnit {
    /**
     * Reads one int from the url's store, passing -1 to the helper as the fallback for a missing
     * entry.
     */
    public static int loadIntValue(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int value = PrefsHelper.getInt(context, dn, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        return value;
    }

    /**
     * Long counterpart of loadIntValue, also with -1 as the fallback for a missing entry.
     */
    public static long loadLongValue(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        long value = PrefsHelper.getLong(context, dn, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        return value;
    }

    /**
     * Uses Integer.MIN_VALUE as the fallback, the same default loadDownloadInfo gives a missing
     * task id, so a stored -1 stays distinguishable from an absent value.
     */
    public static int loadIntOrMin(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int value = PrefsHelper.getInt(context, dn, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.MIN_VALUE);
        return value;
    }

    /**
     * Returns null, not an empty string, when nothing is stored, unlike loadDownloadInfo, which
     * replaces missing strings with "".
     */
    public static String loadStringValue(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String value = PrefsHelper.getString(context, dn, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        return value;
    }

    public static void saveTimestamp(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The value is System.currentTimeMillis() at the moment of this call.
        PrefsHelper.putLong(context, dn, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }

    /**
     * Same derivation the other methods inline; DownloadBase uses it to reach each task's store,
     * so changing the suffix here but not in the inlined copies would split one url's data across
     * two store names.
     */
    public static String buildPrefsName(String url) {
        return url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Joins fifteen fields in a fixed order, hashes the text's default-charset bytes, and returns
     * the digest as hex. Ints are appended as decimal, and null strings as the text "null". The
     * incoming checksum field is itself part of the input, while userAgent and etag are not.
     * Reordering or adding fields changes every digest computed afterwards.
     */
    public static String computeChecksum(DownloadInfo2 info) {
        String dataString = info.fileName + info.taskId + info.progress + info.description +
                info.localName + info.mimeType + info.title + info.referer + info.checksum
                + info.extraInfo + info.savePath + info.destDir + info.tag + info.cookie + info.sourceUrl;
        byte[] result = FileDigest.digestBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataString.getBytes());
        return HexUtils.toHex(result);
    }

     //保存下载文件信息

    public static void saveDownloadInfo(Context context, DownloadInfo2 baseDownloadInfo) {
        // Same store name as the loaders use, so a later loadDownloadInfo(url) reads this Bundle.
        String name = baseDownloadInfo.url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Bundle bundle = new Bundle();
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.url);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.fileName);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.description);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.localName);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.mimeType);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.title);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.userAgent);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.referer);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.etag);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.checksum);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.extraInfo);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.savePath);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.destDir);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.tag);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.cookie);
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.sourceUrl);
        // Stores the digest of the fields above next to them, so it reflects their values at save
        // time.
        bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), computeChecksum(baseDownloadInfo));
        // The three ints go in as Integer, which loadDownloadInfo relies on when it casts them
        // back.
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.taskId);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.state);
        bundle.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), baseDownloadInfo.progress);
        // The only long in the Bundle, holding the save time in milliseconds.
        bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        PrefsHelper.putBundle(context, name, bundle);
    }

    public static DownloadInfo2 loadDownloadInfo(Context context, String url) {
        String name = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Map<String, ?> all = null;

        // If the helper throws, the same name is opened as plain SharedPreferences and its map is
        // used instead. A null map from either path becomes an empty map below, so every field
        // then takes its default.
        try {
            all = PrefsHelper.getAll(context, name);
        } catch (Exception e) {
            // 读取失败时回退到 SharedPreferences
            SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context, name, Context.MODE_PRIVATE);
            all = sp.getAll();
        }

        if (all == null) {
            all = new HashMap<>();
        }

        // Each cast assumes the type saveDownloadInfo wrote for that key, and a value of another
        // type would throw ClassCastException. Missing values default as follows: the task id
        // becomes Integer.MIN_VALUE, progress and state become -1, strings become "", and the time
        // becomes 0.
        Integer taskId = (Integer) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int taskIdInt = taskId != null ? taskId : Integer.MIN_VALUE;
        String fileName = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (fileName == null) fileName = "";
        Integer progressValue = (Integer) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int progress = progressValue != null ? progressValue : -1;
        String title = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (title == null) title = "";
        String mimeType = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (mimeType == null) mimeType = "";
        Integer state = (Integer) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int stateInt = state != null ? state : -1;
        String userAgent = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (userAgent == null) userAgent = "";
        String savePath = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (savePath == null) savePath = "";
        String extraInfo = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (extraInfo == null) extraInfo = "";
        String referer = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (referer == null) referer = "";
        String localName = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (localName == null) localName = "";
        String description = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (description == null) description = "";
        String checksum = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (checksum == null) checksum = "";
        String etag = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (etag == null) etag = "";
        String tag = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (tag == null) tag = "";
        String destDir = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (destDir == null) destDir = "";
        String sourceUrl = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (sourceUrl == null) sourceUrl = "";
        String cookie = (String) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (cookie == null) cookie = "";
        Long createTimeValue = (Long) all.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        long createTime = createTimeValue != null ? createTimeValue : 0L;

        // The constructor turns \r\n into \n in description and extraInfo, so a save-and-load
        // round trip can change those two fields.
        return new DownloadInfo2(url, fileName, taskIdInt, savePath, progress, mimeType, userAgent, title, description, referer, etag, checksum, extraInfo, destDir, tag, cookie, sourceUrl, localName, stateInt, createTime);
    }

     //清除下载文件信息
    public static void clearPrefs(Context context, String url) {
        String dn = url + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Tries the helper first. If it throws, the store is opened directly and emptied with
        // apply(), which writes to disk asynchronously.
        try {
            PrefsHelper.remove(context, dn);
        } catch (Exception e) {
            SharedPreferences sp = SharePreferenceProxy.getSharedPreferences(context, dn, Context.MODE_PRIVATE);

            sp.edit().clear().apply();
        }
    }
}
