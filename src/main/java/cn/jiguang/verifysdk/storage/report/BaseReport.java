/*
 * Base for reports that are checked, turned into JSON and handed to JCoreInterface. submit asks
 * the subclass's shouldReport and either runs doReport or logs a warning naming the type. doReport
 * gets the body from buildTimedReport, which adds the timestamp to the subclass's JSON.
 * JCoreInterface.fillBaseReport then fills it in with the type before it is traced, sent and
 * logged.
 */
package cn.jiguang.verifysdk.storage.report;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseReport {
	public long timestamp;

	public BaseReport(long timestamp) {
		this.timestamp = timestamp;
	}

	public abstract String getType();

	public abstract boolean shouldReport(Context context);

	public abstract JSONObject buildReport();

	public void submit(Context context) {
		if (shouldReport(context)) {
			doReport(context);
		} else {
			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getType());
		}
	}

	public void doReport(Context context) {
		// Any Throwable from building, tracing or sending is logged here, so a failed report never
		// reaches the caller of submit.
		try {
			String type = getType();
			JSONObject body = buildTimedReport();
		JSONObject x = JCoreInterface.fillBaseReport(body, type);
			Reporter.trace(10001,
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					type, x);
			JCoreInterface.report(context, x, true);

			LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + x.toString() +
							StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.hashCode());
		} catch (Throwable e) {
			LogUtils.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
		}
	}

	public long getTimestamp() {
		return timestamp;
	}

	public JSONObject buildTimedReport() {
		JSONObject report = buildReport();
		// A null body is returned as is, without a timestamp. A JSONException from put is dropped
		// and the body goes out without the field.
		if (report != null) {
			try {
				report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), timestamp);
			} catch (JSONException ignored) {
			}
		}
		return report;
	}
}
