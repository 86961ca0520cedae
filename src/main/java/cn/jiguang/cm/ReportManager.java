/*
 * Keeps a cache of event records in a file that is read and written through JCoreManager.onEvent:
 * the call with code 42 returns the cached JSON object, and the call with code 41 is handed the
 * updated one. reportBundle runs on an executor under a class-level lock. It drops null, id-less
 * and repeated bundles, then either merges the bundle into the cached record with the same id or
 * appends a new record, and writes the cache back. flushCache runs 15 seconds after it is called
 * and checks that the report interval has passed since the stored last report time. It then splits
 * the cached records into size-limited batches, reports each one, stores the current time and
 * deletes the cache file. buildEventObject also writes that last report time when it gives a
 * record its first timestamp, so the interval can also be counted from a record's creation.
 */
package cn.jiguang.cm;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportManager {

    /**
     * The log tag and the JSON and Bundle key names are resolved once when the class loads and are
     * shared by every method; the getters below return them unchanged.
     */
    public static String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String cacheFileName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String arrayKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String timesKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String listKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String idKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String dataKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String valueKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Copy of the previous bundle seen by isDuplicate and the time it was accepted; both are only
     * touched inside reportBundle's lock on ReportManager.class.
     */
    public static Bundle lastBundle;
    public static long lastBundleTime;

    /**
     * 259200000 ms is 72 hours, the minimum gap isReportDue requires between the stored last
     * report time and now.
     */
    public static long reportIntervalMillis = 259200000L;

    /**
     * Id value for which a cached record with the same id is merged only if its data string also
     * matches (see reportBundle).
     */
    public static String triggerTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static String getTriggerTag() {
        return triggerTag;
    }

    public static String getDataKey() {
        return dataKey;
    }

    public static String getIdKey() {
        return idKey;
    }

    public static String getCacheFileName() {
        return cacheFileName;
    }

    /**
     * The JVM creates INSTANCE when this holder class is first initialised, which happens on the
     * first getInstance call, so creation is lazy and happens once.
     */
    public static final class InstanceHolder {
        public static final ReportManager INSTANCE = new ReportManager();

        public static ReportManager getInstance() {
            return INSTANCE;
        }
    }

    private ReportManager() {
    }

    public static ReportManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static String getTag() {
        return tag;
    }

    public static String getArrayKey() {
        return arrayKey;
    }

    /**
     * Raw-typed entry point used by flushCache; it only delegates.
     */
    public static ArrayList splitBatches(JSONArray array) {
        return splitIntoBatches(array);
    }

    /**
     * Returns null for null or empty input, or if encoding or anything else throws; otherwise it
     * returns the non-empty batches in input order, skipping null or empty objects, so input made
     * only of those yields an empty list. Size is the byte length of each object's JSON text.
     * Example with items of 61440, 51200 and 30720 bytes: 61440+51200 exceeds 102400, so 51200
     * starts batch two, and 51200+30720=81920 joins it, giving two batches. A single item over the
     * limit gets a batch of its own.
     */
    public static ArrayList<JSONArray> splitIntoBatches(JSONArray array) {
        if (array != null) {
            if (array.length() == 0) {
                return null;
            } else {
                try {
                    JSONArray batch = new JSONArray();
                    ArrayList<JSONArray> batches = new ArrayList<JSONArray>();
                    int total = 0;
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.optJSONObject(i);
                        if (item != null && item.length() != 0) {
                            int itemSize = item.toString().getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).length;
                            // start a new batch once the accumulated size exceeds 100 KB
                            if (total + itemSize > 50 * 1024 * 2) {
                                // Stops an empty batch being added when the first kept item alone
                                // is over the limit.
                                if (batch.length() > 0) {
                                    batches.add(batch);
                                }
                                batch = new JSONArray();
                                batch.put(item);
                                total = itemSize;
                            } else {
                                batch.put(item);
                                total = total + itemSize;
                            }

                        }
                    }
                    // Adds the last, partly filled batch.
                    if (batch.length() > 0) {
                        batches.add(batch);
                    }
                    return batches;
                } catch (UnsupportedEncodingException e) {
                    Logger2.warnForced(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                } catch (Throwable e) {
                    Logger2.warnForced(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        }
        return null;
    }


    /**
     * Work runs 15000 ms after the call on a scheduled executor; every exception is swallowed, and
     * any early return leaves both the last report time and the cache file untouched, so the next
     * call tries again.
     */
    public void flushCache(final Context context) {
        ExecutorManager.schedule2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
            @Override
            public void doWork() {
                try {
                    if (context == null) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }

                    boolean flushCacheCondition = isReportDue(context);
                    if (!flushCacheCondition) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                    JSONObject result = (JSONObject) JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 42, null, null, getCacheFileName());
                    if (result == null) {
                        result = new JSONObject();
                    }

                    // A missing cache or array counts as empty, which ends in the log call at the
                    // bottom without reporting.
                    JSONArray array = result.optJSONArray(getArrayKey());
                    if (array == null) {
                        array = new JSONArray();
                    }

                    if (array != null && array.length() != 0) {
                        ArrayList batches = ReportManager.splitBatches(array);
                        // A null or empty batch list, for example when every cached entry is an
                        // empty object, returns without resetting the time or deleting the file.
                        if (batches != null && !batches.isEmpty()) {
                            int size = batches.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject jsonOb = new JSONObject();
                                JSONArray batch = (JSONArray) batches.get(i);
                                jsonOb.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i + 1);
                                jsonOb.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), size);
                                jsonOb.put(getArrayKey(), batch);
                                jsonOb.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                                ReportUtils.fillCommonInfo(context, jsonOb, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                ReportUtils.reportEvent(context, jsonOb);
                            }
                            // The time is stored and the cache deleted only after every batch has
                            // been handed to reportEvent; an exception in the loop skips both, and
                            // the same records are reported again on a later flush.
                            PrefsHelper.storeItems(context, new Setting[]{Setting.lastReportTime().setValue(Long.valueOf(System.currentTimeMillis()))});
                            context.deleteFile(getCacheFileName());
                            return;
                        }
                        return;
                    }
                    Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } catch (Throwable e) {
                }
            }
        }, 15 * 1000);
    }

    /**
     * JSONArray.remove(int), used below, exists only from API level 19.
     */
    @TargetApi(19)
    public void reportBundle(final Context context, final Bundle bundle) {
        ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new Runnable() {
            @Override
            public void run() {

                // The class lock serialises the read-modify-write of the cache file and the static
                // duplicate-check fields across concurrent calls.
                synchronized (ReportManager.class) {
                    if (context == null) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }

                    if (bundle == null) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    String key = bundle.getString(getIdKey());
                    Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + key);

                    if (TextUtils.isEmpty(key)) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    // isDuplicate also records this bundle as the latest one when it is not a
                    // duplicate.
                    if (isDuplicate(bundle)) {
                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + String.valueOf(bundle));
                    try {
                        // Any exception from here on abandons the update without writing the cache
                        // back.
                        JSONObject result = (JSONObject) JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 42, null, null, getCacheFileName());
                        if (result == null) {
                            result = new JSONObject();
                        }
                        JSONArray list = result.optJSONArray(getArrayKey());
                        if (list == null) {
                            list = new JSONArray();
                        }
                        // Finds the first cached record whose id equals the bundle's id and merges
                        // into it.
                        boolean isMatched = false;
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject obj = (JSONObject) list.get(i);
                            // check msg exist or not in list
                            if (obj == null) {
                                continue;
                            }
                            String id = obj.optString(getIdKey());
                            if (!TextUtils.isEmpty(id) && id.equals(key)) {
                                JSONObject newObj = null;

                                // For the trigger id, a record is merged only if both data strings
                                // are non-empty and equal; otherwise the scan continues, and if
                                // nothing matches, a new record is appended.
                                if (getTriggerTag().equals(key) && obj.has(getDataKey())) {
                                    String dataNew = bundle.getString(getDataKey());
                                    String dataCache = obj.getString(getDataKey());
                                    Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dataNew + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dataCache);
                                    if (!TextUtils.isEmpty(dataNew) && !TextUtils.isEmpty(dataCache) && dataCache.equals(dataNew)) {
                                        newObj = buildEventObject(context, obj, bundle);
                                        // The merged record is moved to the end of the list;
                                        // breaking right after the removal keeps the loop from
                                        // using shifted indices.
                                        list.remove(i);
                                        list.put(newObj);
                                        isMatched = true;
                                        break;
                                    }
                                } else {
                                    newObj = buildEventObject(context, obj, bundle);
                                    list.remove(i);
                                    list.put(newObj);
                                    isMatched = true;
                                    break;
                                }

                            }
                        }
                        if (!isMatched) {
                            JSONObject newOb = buildEventObject(context, null, bundle);
                            list.put(newOb);
                        }
                        result.put(getArrayKey(), list);

                        Logger2.debugNoForce(getTag(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
                        // Writes the whole updated object back as the new cache content.
                        JCoreManager.onEvent(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 41, null, null, getCacheFileName(), result);
                    } catch (Throwable e) {
                    }
                }
            }
        });
    }


    /**
     * Mutates and returns target, or a new object when target is null. If the bundle has no value
     * string, the object is returned unchanged, so reportBundle may append an empty object, which
     * splitIntoBatches later skips. Any exception is swallowed, and changes already made stay in
     * place.
     */
    private JSONObject buildEventObject(Context context, JSONObject target, Bundle bundle) {
        if (target == null) {
            target = new JSONObject();
        }
        JSONObject newObj = target;
        try {
            String info = bundle.getString(valueKey);
            if (TextUtils.isEmpty(info)) {
                return target;
            }
            long now = System.currentTimeMillis();
            if (newObj.has(timesKey)) {
                JSONArray times = newObj.optJSONArray(timesKey);
                int timeSize = times.length();
                // Times are kept in seconds, as the first and the latest. Example: [100] becomes
                // [100, 160], then a call at 200 overwrites index 1, giving [100, 200].
                if (timeSize <= 1) {
                    times.put(now / 1000);
                } else if (timeSize > 1) {
                    times.put(1, now / 1000);
                }
            } else {
                JSONArray times = new JSONArray();
                times.put(now / 1000);
                // Creating a record's first timestamp also stores now as the last report time,
                // which restarts isReportDue's 72-hour wait.
                PrefsHelper.storeItems(context, new Setting[]{Setting.lastReportTime().setValue(Long.valueOf(now))});
                newObj.put(timesKey, times);
            }
            // The list string holds entries joined by one separator, each made of a key and a
            // count joined by another. The entry whose key equals the value string has its count
            // raised by one; if none matches, a new entry for the value string is appended.
            if (newObj.has(listKey)) {
                String listStr = newObj.optString(listKey);
                String arr[] = listStr.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                StringBuilder strBuf = new StringBuilder();
                boolean flag = false;
                for (int k = 0; k < arr.length; k++) {
                    String temp = arr[k];
                    String[] temps = temp.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    String key = temps[0];
                    // A missing or non-numeric count throws here, is caught below, and leaves the
                    // list string as it was.
                    int cnt = Integer.valueOf(temps[1]);
                    strBuf.append(key).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (info.equals(key)) {
                        cnt++;
                        strBuf.append(cnt);
                        flag = true;
                    } else {
                        strBuf.append(cnt);
                    }
                    // The separator goes only between entries, never after the last one.
                    if (k != arr.length - 1) {
                        strBuf.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                if (!flag) {
                    strBuf.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(info).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                newObj.put(listKey, strBuf.toString());
            } else {
                newObj.put(listKey, info + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            newObj.put(getIdKey(), bundle.getString(getIdKey()));
            // The data string is parsed as JSON; if it is null or invalid, parsing throws and the
            // record keeps its previous data.
            String jsonStr = bundle.getString(getDataKey());
            JSONObject json = new JSONObject(jsonStr);
            newObj.put(getDataKey(), json);
        } catch (Throwable e) {
        }
        return newObj;
    }

    // the same content arriving again within 300 ms counts as a duplicate
    private boolean isDuplicate(Bundle bundle) {
        // Only the data, id and value strings are copied, so other extras never affect the
        // comparison. A duplicate does not update lastBundleTime, so the window runs from the last
        // accepted bundle: the same content at 0, 200 and 350 ms gives accepted, duplicate,
        // accepted, since 350-0 is at least 300.
        try {
            Bundle newBundle = new Bundle();
            newBundle.putString(getDataKey(), bundle.getString(getDataKey()));
            newBundle.putString(getIdKey(), bundle.getString(getIdKey()));
            newBundle.putString(valueKey, bundle.getString(valueKey));
            if (null == lastBundle) {
                lastBundle = newBundle;
                lastBundleTime = System.currentTimeMillis();
                return false;
            } else {
                long now = System.currentTimeMillis();
                if (isSameBundle(lastBundle, newBundle)) {
                    // Math.abs keeps a clock that moved backwards from producing a negative gap.
                    long distance = Math.abs(now - lastBundleTime);
                    if (distance < 300) {
                        return true;
                    }
                }
                lastBundleTime = now;
                lastBundle = newBundle;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * Two bundles are equal when they have the same size and key set and every value matches by
     * equals, with both values null counting as a match; any exception counts as different.
     */
    private boolean isSameBundle(Bundle b1, Bundle b2) {
        try {
            if (b1.size() != b2.size()) return false;
            Set<String> keySet = new HashSet<String>(b1.keySet());
            keySet.addAll(b2.keySet());
            for (String key : keySet) {
                if (!b1.containsKey(key) || !b2.containsKey(key)) return false;
                Object obj1 = b1.get(key);
                Object obj2 = b2.get(key);
                if (obj1 instanceof Bundle && obj2 instanceof Bundle && !isSameBundle((Bundle) obj1, (Bundle) obj2)) return false;
                if (obj1 == null) {
                    if (obj2 != null) {
                        return false;
                    }
                } else if (!obj1.equals(obj2)) return false;
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Compares milliseconds since the stored time with the 72-hour interval. Example: stored
     * 1000000 and now 260200000 gives exactly 259200000, which counts as due. With abs, a clock
     * set back by 72 hours or more also counts as due.
     */
    private boolean isReportDue(Context context) {
        long last = PrefsHelper.getValue(context, Setting.lastReportTime()).longValue();
        long now = System.currentTimeMillis();
        long after = Math.abs(now - last);
        return after >= reportIntervalMillis;
    }

}
