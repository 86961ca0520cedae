/*
 * Reports a count and a duration in milliseconds, measured on the elapsedRealtime clock between
 * markStart and markEnd. markStart must come first, because markEnd with no start leaves duration
 * at 0. shouldReport works like the flags report, but checks limits.minInterval against 1.
 */
package cn.jiguang.verifysdk.storage.report;

import android.content.Context;
import android.os.SystemClock;

import cn.jiguang.verifysdk.config.LoginManager;
import cn.jiguang.verifysdk.config.SdkConfig;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedReport extends BaseReport {
	public int count;
	public long startTime;
	public int duration;

	public TimedReport(long timestamp) {
		super(timestamp);
	}

	@Override
	public String getType() {
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public boolean shouldReport(Context context) {
		boolean one = true;
		if (LoginManager.getInstance().loadSession()) {
			SdkConfig.Limits limits = LoginManager.getInstance().getSession().limits;
			// Reporting is blocked only when a session loads with limits whose minInterval is not
			// 1.
			if (limits != null && limits.minInterval != 1) {
				one = false;
			}
		}

		return one;
	}

	@Override
	public JSONObject buildReport() {
		JSONObject report = new JSONObject();
		try {
			report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
			report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), duration);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return report;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void markStart() {
		startTime = SystemClock.elapsedRealtime();
	}

	public void markEnd() {
		if (startTime > 0) {
			// For example, a start at 1000 and an end at 3500 give 2500. A second markEnd measures
			// again from the same start.
			duration = (int) Math.abs(SystemClock.elapsedRealtime() - startTime);
		}
	}
}
