/*
 * Reports one int bit field. The three boolean setters set or clear bits 0 to 2, while
 * setNetworkType only ever ORs in one of bits 3 to 7. shouldReport lets the report through unless
 * a loaded session has limits whose maxDelay is not 1.
 */
package cn.jiguang.verifysdk.storage.report;

import android.content.Context;

import cn.jiguang.verifysdk.config.LoginManager;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagsReport extends BaseReport {
	public int flags = 0;

	public FlagsReport(long timestamp) {
		super(timestamp);
	}

	@Override
	public String getType() {
		return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public boolean shouldReport(Context context) {
		// If no session loads, or the session has no limits, the report goes ahead.
		boolean one = true;
		if (LoginManager.getInstance().loadSession()) {
			SdkConfig.Limits limits = LoginManager.getInstance().getSession().limits;
			if (limits != null && limits.maxDelay != 1) {
				one = false;
			}
		}

		return one;
	}

	@Override
	public JSONObject buildReport() {
		JSONObject report = new JSONObject();
		try {
			report.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flags);
			LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
					StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + flags);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return report;
	}

	public int getFlags() {
		return flags;
	}

	// Types 2..5 map to bits 3..6; any other type sets bit 7.
	public void setNetworkType(int type) {
		// Bits are never cleared here. For example, flags 1 with type 3 gives 1 | 16 = 17, and a
		// later type 5 gives 17 | 64 = 81, with both network bits left set.
		flags = flags | (type == 5 ? 1 << 6 :
				(type == 4 ? 1 << 5 :
						(type == 3 ? 1 << 4 :
								(type == 2 ? 1 << 3 : 1 << 7))));
	}

	public void setFirstFlag(boolean isSet) {
		// Clearing uses a mask of every bit but bit 0. For example, 81 with false gives 80, and
		// the other bits are untouched.
		flags = isSet ? flags | 1 : flags & (~1);
	}

	public void setSecondFlag(boolean isSet) {
		flags = isSet ? flags | (1 << 1) : flags & (~(1 << 1));
	}

	public void setThirdFlag(boolean isSet) {
		flags = isSet ? flags | (1 << 2) : flags & (~(1 << 2));
	}
}
