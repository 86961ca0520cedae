/*
 * Collects Android device facts (screen size, memory, storage, numbers read from system files and
 * command output, installed-app data) and packages them as JSON strings or objects. File parsing
 * is shared: readMaxNumber falls back to findIntAfterKey, which hands off to parseDigitsAt, and
 * getTotalMemory falls back to readFileValue. The static collectedInfo and matchedInfo fields are
 * filled lazily by loadInfoFile, and cachedInstalledApps is the in-memory side of ResultCache for
 * the app list. buildDeviceJson and buildInfoJson combine these with DeviceProfile and
 * DeviceHelper values, adding optional fields only when StrategyManager permits their codes.
 */
package cn.jiguang.deviceinfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jiguang.action.CommandRunner;
import cn.jiguang.cache.DeviceHelper;
import cn.jiguang.cache2.ResultCache;
import cn.jiguang.device4.UserInfo;
import cn.jiguang.deviceid.DeviceIdInfo;
import cn.jiguang.log3.Logger2;
import cn.jiguang.profile.DeviceProfile;
import cn.jiguang.setting.PreferenceHelper;
import cn.jiguang.setting.Setting;
import cn.jiguang.strategy.StrategyManager;
import cn.jiguang.util.HashUtils;
import cn.jiguang.util.ReflectUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Concatenation of the distinct values loadInfoFile pulled from lines with the first marker.
     * An empty value makes getCollectedInfo reread the file.
     */
    public static String collectedInfo = "";
    /**
     * Last non-empty value loadInfoFile found after the second marker. It stays empty, and
     * getMatchedInfo rereads the file on each call, while no such line exists.
     */
    public static String matchedInfo = "";


    /**
     * Diagonal in inches, as the square root of (width/xdpi)² + (height/ydpi)². For example,
     * 1080×2400 px at 400 dpi gives 2.7 and 6.0 inches, and √(7.29+36) ≈ 6.58.
     */
    public static double getScreenInches(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        Point point = new Point();
        // Only an Activity has a WindowManager to measure the real window. Other contexts use the
        // resource DisplayMetrics, which may leave out system bars.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Display windowDisplay = activity.getWindowManager().getDefaultDisplay();
            int sdkInt = Build.VERSION.SDK_INT;
            // On API 31+, two reflective calls fetch a bounds Rect. If either fails, the exception
            // is swallowed, the point stays 0×0 and the result is 0.
            if (sdkInt >= 31) {
                try {
                    Object invoked = ReflectUtils.invokeMethod(activity.getWindowManager(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
                    Rect appBound = (Rect) ReflectUtils.invokeMethod(invoked, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
                    point.x = appBound.right - appBound.left;
                    point.y = appBound.bottom - appBound.top;
                } catch (Exception ignored) {
                    // ignored
                }
            } else if (sdkInt >= 17) {
                // API 17–30 uses the full physical size, including decoration areas.
                windowDisplay.getRealSize(point);
            } else if (sdkInt >= 13) {
                windowDisplay.getSize(point);
            } else {
                point.x = windowDisplay.getWidth();
                point.y = windowDisplay.getHeight();
            }
            // Pixel counts are ints but xdpi/ydpi are floats, so the division is floating point
            // and not truncated.
            return Math.sqrt((Math.pow(point.x / displayMetrics.xdpi, 2) + Math.pow(point.y / displayMetrics.ydpi, 2)));
        } else {
            return Math.sqrt((Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2) + Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2)));
        }
    }

    /**
     * Lazy accessor. It reads the file only while matchedInfo is empty, so a file without the
     * second marker is reread on every call.
     */
    public static String getMatchedInfo() {
        if (!TextUtils.isEmpty(matchedInfo)) {
            return matchedInfo;
        }
        loadInfoFile();
        return matchedInfo;
    }

    /**
     * Scans a text file line by line and fills both static fields. A missing or unreadable file
     * leaves collectedInfo as "" and matchedInfo unchanged.
     */
    public static void loadInfoFile() {
        StringBuffer output = new StringBuffer();
        try {
            if (new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).exists()) {
                BufferedReader br = new BufferedReader(new FileReader(new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
                // keeps the last extracted value across lines
                String temp = null;
                while (true) {
                    String load = br.readLine();
                    if (load == null) {
                        break;
                    }
                    // The value starts one character past where the marker is found and is
                    // trimmed. If the marker sits at the line's end, temp keeps the previous
                    // line's value.
                    if (load.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        int start = load.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        // Requiring start < length-1 keeps substring(start+1) non-empty before
                        // trimming.
                        if (start >= 0 && start < load.length() - 1) {
                            start++;
                            temp = load.substring(start).trim();
                        }
                        // Skips a value already present in the output, so repeated lines are added
                        // once. The check is substring containment, so a value contained in an
                        // earlier one is also skipped.
                        if (temp != null && !output.toString().contains(temp)) {
                            output.append(temp);
                        }
                    }

                    // Each matching line overwrites matchedInfo, so the last non-empty value in
                    // the file wins.
                    if (load.contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        try {
                            String value = load.substring(load.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) + 1).trim();
                            if (!TextUtils.isEmpty(value)) {
                                matchedInfo = value;
                            }
                        } catch (Throwable throwable) {
                            // ignored
                        }
                    }
                }
                br.close();
            }
        } catch (Throwable throwable) {
            // ignored
        }
        // Assigned even after an exception, so collectedInfo holds whatever was gathered before
        // the failure.
        collectedInfo = output.toString();
    }

    /**
     * Total RAM in kilobytes. It uses ActivityManager.MemoryInfo.totalMem on API 16+ and
     * readFileValue otherwise, or when the service lookup throws.
     */
    public static long getTotalMemory(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ActivityManager am = (ActivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                am.getProcessMemoryInfo(new int[]{0});
                ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(mi);
                // totalMem is in bytes, so dividing by 1024 gives KB. For example, 4,294,967,296
                // becomes 4,194,304.
                return mi.totalMem / 1024;
            }
        } catch (Throwable throwable) {
            // ignored
        }
        return readFileValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 查找以searchKey开头的行，提取有“（连续）数字”的子串并解析成整数返回。
     */
    public static int findIntAfterKey(String searchKey, FileInputStream inputStream) {
        // Returned when the stream is empty (read gives -1, so the loop never runs), when no line
        // starts with the key, or on any exception.
        int rc = -1;
        byte[] buffer = new byte[1024];
        try {
            // Only one read of up to 1024 bytes is made, so a key beyond the first read's bytes is
            // not found.
            int len = inputStream.read(buffer);
            for (int i = 0; i < len; i++) {
                // Matching is tried only at line starts: index 0 or just after a newline.
                if (buffer[i] == '\n' || i == 0) {
                    // 跳过换行符，从行首开始匹配
                    if (buffer[i] == '\n') i++;
                    for (int j = i; j < len; j++) {
                        // keyIndex对应key，j对应buffer
                        int keyIndex = j - i;
                        if (buffer[j] != searchKey.charAt(keyIndex)) break;
                        // When the whole key has matched, j points at its last byte. For key "ab"
                        // and line "ab 42\n", parseDigitsAt starts there, skips to '4' and returns
                        // 42.
                        if (keyIndex == searchKey.length() - 1) {
                            // 找到了关键字，解析后面的数字
                            return parseDigitsAt(buffer, j);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return rc;
    }

    /**
     * getBlockCountLong exists from API 18. Older releases use the int version, widened to long by
     * the caller.
     */
    public static long getBlockCount(StatFs stat) {
        return Build.VERSION.SDK_INT >= 18 ? stat.getBlockCountLong() : getBlockCountLegacy(stat);
    }

    public static int getBlockCountLegacy(StatFs stat) {
        return stat.getBlockCount();
    }

    /**
     * Same API 18 split as getBlockCount, for the size of one block in bytes.
     */
    public static long getBlockSize(StatFs stat) {
        return Build.VERSION.SDK_INT >= 18 ? stat.getBlockSizeLong() : getBlockSizeLegacy(stat);
    }

    public static int getBlockSizeLegacy(StatFs stat) {
        return stat.getBlockSize();
    }

    /**
     * Finds the first run of ASCII digits from pos up to the next newline or the buffer end and
     * parses it. It returns -1 if no digit appears before the newline.
     */
    public static int parseDigitsAt(byte[] buffer, int pos) {
        for (; pos < buffer.length && buffer[pos] != '\n'; pos++) {
            if (buffer[pos] >= '0' && buffer[pos] <= '9') {
                int end;
                for (end = pos + 1; end < buffer.length && buffer[end] >= '0' && buffer[end] <= '9'; end++) {
                }
                // The four-argument String constructor uses 0 as the high byte of each char,
                // turning ASCII digit bytes straight into characters. A run too long for an int
                // makes parseInt throw NumberFormatException.
                return Integer.parseInt(new String(buffer, 0, pos, end - pos));
            }
        }
        return -1;
    }

    /**
     * True when the storage state equals either of two expected states. From API 11 it also
     * requires the storage not to be emulated.
     */
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        boolean available = StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(state)
                || StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(state);
        if (Build.VERSION.SDK_INT >= 11) {
            return available && !Environment.isExternalStorageEmulated();
        }
        return available;
    }

    /**
     * Returns -1 unless isExternalStorageAvailable is true. It then sizes the filesystem holding
     * the data directory, not the external volume.
     */
    public static long getTotalStorage(Context context) {
        try {
            boolean external = isExternalStorageAvailable();
            if (external) {
                String root = Environment.getDataDirectory().getPath();
                StatFs stat = new StatFs(root);
                long blockSize = getBlockSize(stat);
                // Block count × block size gives bytes, and /1024 gives KB. For example, 1,000,000
                // blocks of 4096 bytes give 4,000,000.
                return getBlockCount(stat) * blockSize / 1024;
            }
        } catch (Throwable exc2) {
            // ignored
        }
        return -1L;
    }

    /**
     * Pixel width and height joined by a separator string, for example "1080" + separator +
     * "2400". A null context, resources or metrics yields a fixed fallback string.
     */
    public static String getScreenSize(Context context) {
        if (context == null || context.getResources() == null) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (dm == null) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        final int w = dm.widthPixels;
        final int h = dm.heightPixels;
        return w + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + h;
    }

    /**
     * Largest number found across the numbered files. If none parse, it uses a value from another
     * file scaled by 1000. It returns -1 on any thrown error.
     */
    public static int readMaxNumber() {
        int result = -1;
        try {
            int currentMax = -1;
            // The bound is recomputed on each pass. A count of -1 from countNumberedEntries skips
            // the loop.
            for (int i = 0; i < countNumberedEntries(); i++) {
                // Path built as prefix + index + suffix, so the files are probed by index 0..n-1,
                // not by the names the filter matched.
                String filename = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + i + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                File numberFile = new File(filename);
                if (numberFile.exists()) {
                    byte[] buffer = new byte[128];
                    FileInputStream is = new FileInputStream(numberFile);
                    try {
                        is.read(buffer);
                        int endIndex = 0;
                        //Trim the first number out of the byte buffer.
                        while (buffer[endIndex] >= '0' && buffer[endIndex] <= '9' && endIndex < buffer.length) endIndex++;
                        // An empty leading-digit run makes parseInt throw. That file is skipped by
                        // the inner catch and the others are still compared.
                        String str = new String(buffer, 0, endIndex);
                        Integer value = Integer.parseInt(str);
                        if (value > currentMax) {
                            currentMax = value;
                        }
                    } catch (Throwable t) {
                        // ignored
                    }
                    is.close();
                }
            }
            // The fallback runs only when no numbered file produced a value.
            if (currentMax == -1) {
                FileInputStream is = new FileInputStream(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                try {
                    int value = findIntAfterKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), is);
                    // The key's number is scaled by 1000. For example, 1800 becomes 1,800,000. A
                    // -1 from findIntAfterKey gives -1000, which is not greater than -1, so the
                    // result stays -1.
                    if (value * 1000 > currentMax) {
                        currentMax = value * 1000;
                    }
                } finally {
                    is.close();
                }
            }
            return currentMax;
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Returns the rest of the first command-output line that starts with the marker, once the
     * marker is removed and the result trimmed. It is accepted only if its first space-separated
     * token parses with the date format, and null is returned otherwise.
     */
    public static String findDateLine(String key) {
        List<String> outputList = CommandRunner.execute(new String[]{}, 1);
        DateFormat df = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        for (String line : outputList) {
            if (line.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                try {
                    String lineValue = line.replace(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "").trim();
                    // A line with no space makes indexOf return -1 and substring throw. The catch
                    // then moves on to the next line.
                    String date = lineValue.substring(0, lineValue.indexOf(" "));

                    df.parse(date);
                    return lineValue;
                } catch (Throwable exc) {
                    // ignored
                }
            }
        }
        return null;
    }

    /**
     * Scans a fixed file for the first line containing key and returns the second field after
     * splitting. It returns -1 on failure.
     */
    public static long readFileValue(String key) {
        long result = -1;
        try {
            FileReader valueFile = new FileReader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            BufferedReader buffer = new BufferedReader(valueFile, 4096);
            String line = null;
            while (true) {
                line = buffer.readLine();
                if (line == null || (line.contains(key))) {
                    break;
                }
            }
            buffer.close();
            // If no line contained the key, line is null and the split throws. The catch leaves
            // the result at -1. Integer.valueOf also limits the value to int range.
            result = Integer.valueOf(line.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))[1]).intValue();
        } catch (Throwable exc) {
            //ignored
        }
        return result;
    }

    /**
     * Counts directory entries accepted by numberedNameFilter. It returns 1 on API 10 and below,
     * and -1 when listFiles returns null or anything throws.
     */
    public static int countNumberedEntries() {
        if (Build.VERSION.SDK_INT <= 10) {
            return 1;
        }
        int rc = -1;
        try {
            File dir = new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            File[] files = dir.listFiles(numberedNameFilter);
            rc = files.length;
        } catch (Throwable e) {
            // ignored
        }
        return rc;
    }

    /**
     * Accepts names that start with the prefix and whose characters from index 3 onward are all
     * digits. A name no longer than 3 characters passes once the prefix matches.
     */
    public static final FileFilter numberedNameFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            if (path.startsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                for (int i = 3; i < path.length(); i++) {
                    if (path.charAt(i) < '0' || path.charAt(i) > '9') {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };

    /**
     * Lazy accessor paired with getMatchedInfo. Both call loadInfoFile, so either call can fill
     * both fields.
     */
    public static String getCollectedInfo() {
        if (!TextUtils.isEmpty(collectedInfo)) {
            return collectedInfo;
        }
        loadInfoFile();
        return collectedInfo;
    }

    /**
     * Builds the payload only for type 53 and returns null otherwise. The device JSON comes from
     * the stored preference if present, or is built fresh, and gets a nested detail object. It is
     * then wrapped with the type code.
     */
    public static String buildInfoJson(Context context, int type) {
        String result = null;
        if (type != 53) {
            return null;
        }
        try {
            String stored = getStoredValue(context);
            String jsonStr = TextUtils.isEmpty(stored) ? buildDeviceJson(context) : stored;
            JSONObject info = new JSONObject(jsonStr);
            JSONObject detail = new JSONObject();
            detail.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getPrimaryBuildDetail(context));
            detail.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getSecondaryBuildDetail(context));
            info.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), detail);
            JSONObject wrapper = new JSONObject();
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 53);
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info);
            result = wrapper.toString();
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Copies seven fields from the JSON given by UserInfo.getUserId into a new object. Missing
     * fields default to "", 0L or -1. It returns null when the source is empty or on error, which
     * is logged as a warning.
     */
    public static JSONObject getNetworkInfo(Context context) {
        try {
            String jsonStr = UserInfo.getUserId(context);
            if (!TextUtils.isEmpty(jsonStr)) {
                JSONObject origin = new JSONObject(jsonStr);
                JSONObject result = new JSONObject();
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1));
                result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), origin.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
                return result;
            }
        } catch (Throwable exc) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exc.getMessage());
        }
        return null;
    }


    /**
     * Looks up seven values and five date lines from command output. It joins each dated value
     * with its date through a separator and hashes the concatenation in a fixed order. The hash
     * and each piece are returned in one JSON object, or null on error.
     */
    public static JSONObject buildSignedInfo(Context context) {
        try {
            String firstValue = findValueInLines(firstKey);
            String secondValue = findValueInLines(secondKey);
            String thirdValue = findValueInLines(thirdKey);
            String fourthValue = findValueInLines(fourthKey);
            String fifthValue = findValueInLines(fifthKey);
            String sixthValue = findValueInLines(sixthKey);
            String seventhValue = findValueInLines(seventhKey);

            String firstDate = findDateLine(firstKey);
            String thirdDate = findDateLine(thirdKey);
            String fourthDate = findDateLine(fourthKey);
            String fifthDate = findDateLine(fifthKey);
            String seventhDate = findDateLine(seventhKey);

            // A null value or date is concatenated as the text "null", so missing data still adds
            // to the hashed string.
            String firstEntry = firstValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + firstDate;
            String thirdEntry = thirdValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + thirdDate;
            String fourthEntry = fourthValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fourthDate;
            String fifthEntry = fifthValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + fifthDate;
            String seventhEntry = seventhValue + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + seventhDate;

            // The order here decides the digest. Reordering or adding a piece changes the hash of
            // the same data.
            String data = firstEntry + secondValue + thirdEntry + fourthEntry + fifthEntry + sixthValue + seventhEntry;
            String digest = HashUtils.digestHexLatin1(data);

            JSONObject result = new JSONObject();
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), digest);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), firstEntry);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), secondValue);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), thirdEntry);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fourthEntry);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), fifthEntry);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sixthValue);
            result.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), seventhEntry);

            Logger2.debug(StringDecryptor.decrypt(new byte[]{-83, 126, -126, 76, -114, 89, -126, 114, -126, 86, -105, 95, -107}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result.toString());
            return result;
        } catch (Throwable exc) {
            Logger2.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + exc.getMessage());
        }
        return null;
    }

    /**
     * Takes the first command-output line containing both markers and returns the text from 15
     * characters past the first marker up to the second. It returns null if no line has both.
     */
    public static String findValueInLines(String key) {
        List<String> list = CommandRunner.execute(new String[]{}, 1);
        for (String line : list) {
            int propIndex = line.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int colonIndex = line.indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (propIndex >= 0 && colonIndex >= 0) {
                // the value starts 15 characters after the marker
                return line.substring(16 + propIndex - 1, colonIndex);
            }
        }
        return null;
    }

    public static JSONArray getAppInfoArray(Context context) {
        return getAppInfoList(context);
    }

    /**
     * Converts each DeviceIdInfo from DeviceIdResolver to JSON, skipping null items and items
     * whose toJson returns null. It always returns an array, possibly empty.
     */
    public static JSONArray getAppInfoList(Context context) {
        List<DeviceIdInfo> list = DeviceIdResolver.mergeInfoList(context.getApplicationContext());
        JSONArray ja = new JSONArray();
        if (list != null) {
            for (DeviceIdInfo info : list) {
                if (info != null) {
                    JSONObject entry = info.toJson();
                    if (entry != null) {
                        ja.put(entry);
                    }
                }
            }
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ja.toString());
        return ja;
    }

    /**
     * Decoded at class load with flag 2 (Base64.NO_WRAP). buildSignedInfo and findDateLine pass
     * these keys in.
     */
    public static final String firstKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String secondKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String thirdKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String fourthKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String fifthKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String sixthKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));
    public static final String seventhKey = new String(Base64.decode(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 2));

    /**
     * Stores the value Base64-encoded (NO_WRAP, platform default charset) under one preference
     * key. getStoredValue decodes it the same way.
     */
    public static void saveCachedValue(Context context, String value) {
        String encoded = Base64.encodeToString(value.getBytes(), 2);
        PreferenceHelper.write(context, new Setting[]{new Setting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "").setValue(encoded)});
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
    }

    /**
     * Prefers the encoded preference. If that is empty, it reads a second key as plain text and,
     * when that is non-empty, rewrites it through saveCachedValue so later reads find the encoded
     * form. It returns "" when neither exists.
     */
    public static String getStoredValue(Context context) {
        String settingValue = PreferenceHelper.read(context, new Setting<>(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        String result = "";
        if (TextUtils.isEmpty(settingValue)) {
            result = PreferenceHelper.read(context, new Setting<>(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
            if (!TextUtils.isEmpty(result)) {
                saveCachedValue(context, result);
            }
        } else {
            result = new String(Base64.decode(settingValue, 2));
        }
        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        return result;
    }


    /**
     * Returns an empty array when code 1022 is blocked. Otherwise the app list goes through
     * ResultCache as a string, and "" stands for an empty list.
     */
    public static JSONArray getInstalledApps(final Context context) {
        if (StrategyManager.getInstance().isBlocked(1022)) {
            return new JSONArray();
        }
        Object cache = ResultCache.fetch(context, 1022, new ResultCache.BaseProvider() {
            @Override
            public Object loadValue() {
                JSONArray ja = getAppInfoArray(context);
                // An empty array is turned into "" so that ResultCache.isEmpty treats it as no
                // data.
                return ja.length() > 0 ? ja.toString() : "";
            }

            @Override
            public Object getMemoryValue() {
                return cachedInstalledApps.length() > 0 ? cachedInstalledApps.toString() : "";
            }

            @Override
            public void setMemoryValue(Object obj) {
                try {
                    // A string that is not a valid JSON array is ignored, leaving the previous
                    // in-memory list.
                    cachedInstalledApps = new JSONArray((String) obj);
                } catch (Throwable tr) {
                }
            }
        });
        JSONArray ja = new JSONArray();
        try {
            if (!ResultCache.isEmpty(cache)) {
                // An unparsable cached string also ends in the empty array.
                ja = new JSONArray((String) cache);
            }
        } catch (Throwable t) {
        }
        return ja;
    }

    /**
     * In-memory copy of the installed-app list used by the ResultCache provider in
     * getInstalledApps. It starts empty.
     */
    public static JSONArray cachedInstalledApps = new JSONArray();


    /**
     * Builds the base device JSON from DeviceProfile and DeviceHelper values. Fields for codes
     * 1022, 2009, 2001, 2012, 2000, 2007 and 2013 are added only when StrategyManager permits
     * them. It returns null on JSONException.
     */
    public static String buildDeviceJson(Context context) {
        String result = null;
        try {
            DeviceProfile deviceInfo = DeviceProfile.getInstance(context);
            JSONObject json = new JSONObject();
            // getInstalledApps checks isBlocked(1022) on its own as well, so the app list needs
            // this permit and must not be blocked.
            if (StrategyManager.getInstance().isPermitted(1022)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getInstalledApps(context));
            }
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), context.getPackageName());
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getCarrierName(context));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.appVersion);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.osVersion);
            if (StrategyManager.getInstance().isPermitted(2009)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.model);
            }
            if (StrategyManager.getInstance().isPermitted(2001)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.deviceId);
            }
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.device);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.channel);
            // Nested object holding DeviceHelper names for codes 0 through 5, stored under its own
            // key.
            JSONObject networkJson = new JSONObject();
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(0));
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(1));
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(2));
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(3));
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(4));
            networkJson.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getNameForCode(5));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkJson);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.rootStatus);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getCurrentTimestamp());
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getScreenDensity(context));
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getDeviceModel(context));
            if (StrategyManager.getInstance().isPermitted(2012)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.macAddress);
            }
            if (StrategyManager.getInstance().isPermitted(2000)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.imsi);
            }
            if (StrategyManager.getInstance().isPermitted(2007)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DeviceHelper.getSettingValue(context, ""));
            }
            if (StrategyManager.getInstance().isPermitted(2013)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceInfo.serial);
            }
            result = json.toString();
        } catch (JSONException e) {
        }
        return result;
    }
}
