/*
 * A report record that carries one label and a timestamp handed to BaseReport. shouldReport
 * returns true whatever the context, and buildReport serializes the label as a single JSON field.
 */
package cn.jiguang.verifysdk.request.config;

import android.content.Context;

import cn.jiguang.verifysdk.storage.report.BaseReport;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheRecord extends BaseReport {
    public String label;

    public CacheRecord(long timestamp) {
        super(timestamp);
    }

    @Override
    public String getType() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public boolean shouldReport(Context context) {
        return true;
    }

    @Override
    public JSONObject buildReport() {
        JSONObject object = new JSONObject();

        try {
            // With a null label, org.json's put removes the key, so the object comes back empty.
            object.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.label);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
