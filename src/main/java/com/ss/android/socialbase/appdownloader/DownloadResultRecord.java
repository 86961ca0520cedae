/*
 * Holds the outcome of one download (package, URL, save path, file name and status) and converts
 * it to and from JSON. fillJson writes all five fields under keys from StringDecryptor.decrypt and
 * stores the status as a string. fromJsonString reads the fields back and parses the status into
 * an int.
 */
package com.ss.android.socialbase.appdownloader;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class DownloadResultRecord {

    public String packageName;
    public String downloadUrl;
    public String savePath;
    public String fileName;
    /**
     * -1 marks an unknown status. A record parsed without a usable status also keeps this value.
     */
    public int status = -1;

    public String toJsonString() {
        return toJsonObject().toString();
    }

    public JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        fillJson(jsonObject);
        return jsonObject;
    }

    public void fillJson(JSONObject jsonObject) {
        // A null target is ignored. Any error during put is swallowed, so keys already written
        // stay in the object.
        if (jsonObject == null)
            return;
        try {
            jsonObject.put(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}), packageName);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), String.valueOf(status));
            jsonObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), savePath);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), downloadUrl);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), fileName);
        } catch (Throwable e) {
        }
    }

    public static DownloadResultRecord fromJsonString(String recordJson) {
        // Null or empty input returns null rather than an empty record.
        if (TextUtils.isEmpty(recordJson)) {
            return null;
        }
        DownloadResultRecord record = new DownloadResultRecord();
        try {
            JSONObject jsonObject = new JSONObject(recordJson);
            // A missing key leaves its field null because of the null fallback. The round trip
            // works only if each key here matches the key fillJson writes for the same field.
            record.fileName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), null);
            record.downloadUrl = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), null);
            record.savePath = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), null);
            record.packageName = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), null);

            String statusStr = jsonObject.optString(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            // An absent or empty status gives -1. A non-numeric status throws inside parseInt; the
            // catch logs it and the field keeps its default of -1, so a record is still returned.
            if (TextUtils.isEmpty(statusStr)) {
                record.status = -1;
            } else {
                record.status = Integer.parseInt(statusStr);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return record;
    }
}
