/*
 * Holds the string fields of one report and turns them into a flat JSONObject. Callers fill fields
 * through the setters and then call toJson, which writes each field under its own key. Subclasses
 * call toJson first and then add their own keys. lookupValue and getThrowableList return null, and
 * toJson does not read the throwables list.
 */
package com.cmic.gen.sdk.report;

import android.text.TextUtils;

import com.cmic.gen.sdk.payload.BaseReportData;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportData extends BaseReportData {
    public String appId = null;
    public String appKey = null;
    public String imsi = null;
    public String deviceId = null;
    public String networkType = null;
    public String ipAddress = null;
    public String carrier = null;
    public String osVersion = null;
    public String model = null;
    /**
     * Starts as an empty string rather than null, so unlike the other fields its key is written by
     * toJson even when it is never set.
     */
    public String sessionId = "";
    public String duration = null;
    public String errorCode = null;
    public String resultCode = null;
    public String pageName = null;
    public String channel = null;
    /**
     * Written by toJson only when it is neither null nor empty.
     */
    public String tag;
    public String metaX;
    public String metaY;
    public String metaZ;

    public String eventType = null;
    public String timestamp = null;
    public String phoneNumber = null;
    public String appVersion = null;

    /**
     * Copy-on-write, so adds made while another thread iterates do not disturb that iteration;
     * toJson does not serialize it.
     */
    public CopyOnWriteArrayList<Throwable> throwables = new CopyOnWriteArrayList<>();

    public String region = null;
    public String sdkToken = null;

    /**
     * Serialized by toJson as it stands; a null value leaves its key out of the output.
     */
    public JSONArray items;

    /**
     * Returns null for every key, so this class gives no lookup of its fields by name.
     */
    @Override
    public String lookupValue(String propKey) {
        return null;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Builds a new JSONObject on each call. Any field still null is left out, because org.json's
     * put removes the mapping for a null value, so the key set depends on which setters were
     * called.
     */
    @Override
    public JSONObject toJson() {

        JSONObject json = new JSONObject();

        try {

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), imsi);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), deviceId);

            // This local value is written as-is under the next key, not taken from any field.
            String app = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), app);

            // Both the key and the value here are constant strings, so this entry is the same in
            // every report.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkType);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ipAddress);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), carrier);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), osVersion);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), model);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorCode);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), resultCode);

            // Written in the middle of the string fields; a subclass that overrides setItems
            // leaves this null, and the key is then dropped.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), items);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pageName);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), channel);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventType);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), phoneNumber);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appVersion);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), region);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sdkToken);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), metaX);

            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), metaY);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), metaZ);
            // TextUtils.isEmpty covers both null and "", so an empty tag adds no key, unlike
            // sessionId.
            if (!TextUtils.isEmpty(tag)) {
                json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            }

        } catch (JSONException e) {
            // A JSONException stops the remaining puts but keeps the keys already written, so a
            // partial object is returned rather than null.
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns null whatever the throwables list holds.
     */
    @Override
    public String getThrowableList() {
        return null;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * Passing null here makes later toJson output drop the key that the empty default would
     * otherwise write.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setMetaX(String metaX) {
        this.metaX = metaX;
    }

    public void setMetaY(String metaY) {
        this.metaY = metaY;
    }

    public void setMetaZ(String metaZ) {
        this.metaZ = metaZ;
    }
}
