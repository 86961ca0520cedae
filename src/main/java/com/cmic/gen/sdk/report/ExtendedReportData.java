/*
 * Extends the flat report with one nested JSON object and one JSON array, which toJson writes
 * under two extra keys after all of the parent's fields.
 */
package com.cmic.gen.sdk.report;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExtendedReportData extends ReportData {
    public JSONObject extraObject = null;
    public JSONArray extraItems;

    public static ArrayList<Throwable> throwableLog = new ArrayList<>();

    /**
     * Stores into extraItems rather than the parent's items field, so items is not set through
     * this setter and the parent's toJson writes it from its current value.
     */
    @Override
    public void setItems(JSONArray items) {
        this.extraItems = items;
    }

    public void setExtraObject(JSONObject extraObject) {
        this.extraObject = extraObject;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            // A null extraObject or extraItems leaves its key out, because org.json's put removes
            // the mapping for a null value.
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraObject);
            json.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraItems);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
