/*
 * Adds four event fields to the timed report body: the enabled flag, name, value and count.
 * Subclasses set them through the setters. buildFields returns them in a fresh JSON object, which
 * TimedReport.buildBody then extends with its shared fields.
 */
package cn.jiguang.report.event;

import android.content.Context;

import cn.jiguang.config2.EventReporter;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReport extends TimedReport {
    public int enabled;
    /**
     * name and value start empty, so buildFields writes empty strings rather than dropping the
     * keys when no setter ran.
     */
    public String name = "";
    public String value = "";
    public int count;

    public EventReport(Context context, String type) {
	super(context, type);
	// enabled is fixed once from the static EventReporter.enabled: 0 when that flag is true and 1
	// when it is false. Later changes to the flag don't reach this report.
	enabled=EventReporter.enabled?0:1;
    }

    public void setCount(int count) {
	this.count = count;

    }

    public void setName(String name) {
	this.name = name;
    }

    public void setValue(String value) {
	this.value = value;
    }

    @Override
    public JSONObject buildFields() throws JSONException {
	JSONObject eventDataJson = new JSONObject();
	byte[] type2 = {};
	byte[] type1 = {};
	eventDataJson.put(StringDecryptor.decrypt(type1, type2),enabled);
	byte[] type4 = {};
	byte[] type3 = {};
	eventDataJson.put(StringDecryptor.decrypt(type3, type4), name);
	byte[] type6 = {};
	byte[] type5 = {};
	eventDataJson.put(StringDecryptor.decrypt(type5, type6), value);
	byte[] type8 = {};
	byte[] type7 = {};
	eventDataJson.put(StringDecryptor.decrypt(type7, type8), count);
	return eventDataJson;
    }

}
