/*
 * Holds one aggregated statistic, identified by code, platform, category, maxCount, message and
 * package, with success, failure and total counters plus per-key counts. A record is built from a
 * context and a ResultCode, or it is restored with readJson. It grows through recordKey,
 * incSuccess and incFail, and merge folds two records together only when equals treats them as the
 * same statistic. toJson writes every field that readJson reads; appContext is not among them.
 */
package cn.jiguang.message;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.cache3.ComponentCache;
import cn.jiguang.store.DeviceInfo;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatInfo {
    public Context appContext;
    public int category;
    public int code;
    public Map<String, Integer> counts;
    public int failCount;
    public String message;
    public int platform;
    public String packageName;
    public int successCount;
    public int maxCount;
    public int totalCount;

    public StatInfo() {
    }

    /**
     * A null resultCode leaves code at 0 and message null.
     */
    public StatInfo(Context context, ResultCode resultCode, int cat, int plat) {
        if (resultCode != null) {
            this.code = resultCode.code;
            this.message = resultCode.message;
        }
        this.appContext = context;
        update(cat, plat);
        this.counts = new HashMap<>();
        this.packageName = DeviceInfo.getPackageName(context);
    }

    public int getCode() {
        return this.code;
    }

    /**
     * maxCount comes from ComponentCache.getBundleString(cat, 4); when that string is empty or not
     * an integer, the previous value is kept, which is 0 for a new record.
     */
    public void update(int cat, int plat) {
        this.category = cat;
        this.platform = plat;
        String maxTotalCount = ComponentCache.getBundleString(cat, 4);
        if (!TextUtils.isEmpty(maxTotalCount)) {
            try {
                this.maxCount = Integer.parseInt(maxTotalCount);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Records that differ in any field that equals compares are ignored. Matching ones add their
     * counters, and their keys are summed or copied: {a:2} merged with {a:3, b:1} gives {a:5,
     * b:1}. A null value on either side leaves that key as it was.
     */
    public void merge(StatInfo statInfo) {
        if (equals(statInfo)) {
            this.successCount += statInfo.successCount;
            this.failCount += statInfo.failCount;
            this.totalCount += statInfo.totalCount;
            Set<String> keySet = statInfo.counts.keySet();
            for (String key : keySet) {
                if (this.counts.containsKey(key)) {
                    Integer current = this.counts.get(key);
                    Integer other = statInfo.counts.get(key);
                    if (current != null && other != null) {
                        this.counts.put(key, Integer.valueOf(current.intValue() + other.intValue()));
                    }
                } else {
                    Integer otherCount = statInfo.counts.get(key);
                    if (otherCount != null) {
                        this.counts.put(key, otherCount);
                    }
                }
            }
        }
    }

    /**
     * The first call for a key stores 0 and each later call adds 1, while totalCount grows on
     * every call: three calls with "a" leave {a:2} and totalCount 3.
     */
    public void recordKey(String key) {
        this.totalCount++;
        Integer current = this.counts.get(key);
        if (current == null) {
            this.counts.put(key, 0);
        } else {
            this.counts.put(key, Integer.valueOf(current.intValue() + 1));
        }
    }

    /**
     * Every field is overwritten, and entries that are absent read as 0 or an empty string. counts
     * is replaced rather than merged, and array items that are not objects are skipped.
     */
    public void readJson(JSONObject json) {
        if (json == null) {
            return;
        }
        this.code = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.message = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.platform = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.category = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.maxCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.successCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.failCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.totalCount = json.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.packageName = json.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JSONArray keyArr = json.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.counts = new HashMap<>();
        for (int i = 0; i < keyArr.length(); i++) {
            JSONObject item = keyArr.optJSONObject(i);
            if (item != null) {
                String key = item.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                int count = item.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                this.counts.put(key, Integer.valueOf(count));
            }
        }
    }

    /**
     * A record restored by readJson without appContext being set always answers false.
     */
    public boolean isForeignPackage() {
        if (!TextUtils.isEmpty(this.packageName) && this.appContext != null) {
            return !this.packageName.equals(this.appContext.getPackageName());
        }
        return false;
    }

    public void incSuccess() {
        this.successCount++;
    }

    public void incFail() {
        this.failCount++;
    }

    /**
     * Any JSON error is swallowed, so the returned string may hold only the fields written before
     * the failure.
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.message);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.code);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.platform);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.category);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.maxCount);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.successCount);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.failCount);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.totalCount);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.packageName);
            Set<String> keySet = this.counts.keySet();
            JSONArray array = new JSONArray();
            for (String key : keySet) {
                JSONObject item = new JSONObject();
                item.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
                item.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.counts.get(key));
                array.put(item);
            }
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
        } catch (Throwable ignored) {
        }
        return json.toString();
    }

    /**
     * Counters and per-key counts are left out of the comparison, so merge can combine records
     * that differ only in their tallies.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StatInfo.class != obj.getClass()) {
            return false;
        }
        StatInfo statInfo = (StatInfo) obj;
        if (getCode() != statInfo.getCode()) {
            return false;
        }
        if (this.platform != statInfo.platform) {
            return false;
        }
        if (this.category != statInfo.category) {
            return false;
        }
        if (this.maxCount != statInfo.maxCount) {
            return false;
        }
        String str = this.message;
        if (str != null ? !str.equals(statInfo.message) : statInfo.message != null) {
            return false;
        }
        if (this.packageName != null) {
            return this.packageName.equals(statInfo.packageName);
        }
        return statInfo.packageName == null;
    }

    public String getPackageName() {
        return this.packageName;
    }
}
