/*
 * Plain holder for one download's ids, url, names and extra text that converts to and from a flat
 * JSONObject. toJson writes all eight fields under keys produced by StringDecryptor, and fromJson
 * reads them back with the same calls. The two methods must change together, or stored records
 * stop reading back.
 */
package com.ss.android.downloadlib.addownload.cache;

import com.ss.android.downloadlib.helper.CommonUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadRecord {

    public long modelId;
    public long extraId;
    public long adId;
    public String url;
    public String appName;
    public String packageName;
    public String extra;
    /**
     * Neither constructor sets it, so it stays 0 until assigned; volatile so that a write on one
     * thread is seen by readers on others.
     */
    public volatile long timestamp;

    public DownloadRecord() {
    }

    /**
     * Note the argument order: adId comes before modelId, unlike the field order.
     */
    public DownloadRecord(long adId, long modelId, long extraId, String appName, String url, String packageName, String extra) {
        this.adId = adId;
        this.modelId = modelId;
        this.extraId = extraId;
        this.appName = appName;
        this.url = url;
        this.packageName = packageName;
        this.extra = extra;
    }

    /**
     * If a put throws, the error is printed and the object built so far is returned, so the result
     * may lack later fields.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adId);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), modelId);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraId);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appName);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), url);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
            obj.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * JSONObject.optString gives an empty string for a missing key, so absent text fields come
     * back as "" rather than null. The result is null only for null input or when a read throws.
     */
    public static DownloadRecord fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        DownloadRecord model = new DownloadRecord();
        try {
            model.adId = CommonUtils.optLongFromJson(obj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.modelId = CommonUtils.optLongFromJson(obj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.extraId = CommonUtils.optLongFromJson(obj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.appName = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.url = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.packageName = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.extra = obj.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            model.timestamp = CommonUtils.optLongFromJson(obj, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
