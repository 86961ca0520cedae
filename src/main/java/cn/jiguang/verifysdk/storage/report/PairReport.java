/*
 * Reports a pair of ints as a two-element JSON array nested inside a sub-object. shouldReport
 * compares the pair's toKey string with a string read from PrefStore. After sending, doReport
 * writes toKey through setKeyValue. buildTimedReport is overridden, so this report carries no
 * timestamp.
 */
package cn.jiguang.verifysdk.storage.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.verifysdk.config.PrefStore;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PairReport extends BaseReport {
	public int major;
	public int minor;

	public PairReport(long timestamp, int major, int minor) {
		super(timestamp);
		this.major = major;
		this.minor = minor;
	}

	/**
	 * Joins the two numbers with a fixed separator between them. For example, major 3 and minor 7
	 * give "3", then the separator, then "7".
	 */
	private String toKey() {
		return major + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + minor;
	}

	@Override
	public String getType() {
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	// Skips an initial zero pair and a pair equal to the last one reported.
	@Override
	public boolean shouldReport(Context context) {
		String last = PrefStore.getInstance().getAltStringValue(context);
		// The zero pair is skipped only while the stored string is empty. Once a string is stored,
		// (0, 0) is compared like any other pair.
		if (TextUtils.isEmpty(last) && major == 0 && minor == 0) {
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return false;
		} else if (toKey().equals(last)) {
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
			return false;
		} else {
			return true;
		}
	}

	@Override
	public JSONObject buildReport() {
		JSONObject report = new JSONObject();
		try {
			JSONArray array = new JSONArray();
			array.put(major);
			array.put(minor);
			JSONObject sub = new JSONObject();
			sub.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), array);
			report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sub);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return report;
	}

	@Override
	public void doReport(Context context) {
		// The key is stored after super.doReport returns. Because that method catches every
		// Throwable, the key is stored even when sending failed.
		super.doReport(context);

		PrefStore.getInstance().setKeyValue(context, toKey());
	}

	@Override
	public JSONObject buildTimedReport() {
		// Returns the bare body, leaving out the timestamp field that the base version adds.
		return buildReport();
	}
}
