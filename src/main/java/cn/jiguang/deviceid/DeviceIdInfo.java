/*
 * Holds up to three identifier strings for one device or SIM entry and turns them into a JSON
 * object or a log string. Each field goes into the JSON only when StrategyManager permits that
 * field's code. The JSON keys and the toString labels come from StringDecryptor.decrypt.
 */
package cn.jiguang.deviceid;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.strategy.StrategyManager;

import org.json.JSONObject;

public class DeviceIdInfo {

	public String primaryId;
	public String secondaryId;
	public String tertiaryId;
	
	public JSONObject toJson() {
		
		JSONObject json = new JSONObject();
		try {
			// Each field is added only when its own code is permitted (1024 primary, 1023
			// tertiary, 1025 secondary), in that order; a null or empty value is written as "" so
			// the key is still present.
			if(StrategyManager.getInstance().isPermitted(1024)){
				json.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
						TextUtils.isEmpty(primaryId) ? "" : primaryId);
			}
			if(StrategyManager.getInstance().isPermitted(1023)){
				json.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
						TextUtils.isEmpty(tertiaryId) ? "" : tertiaryId);
			}
			if(StrategyManager.getInstance().isPermitted(1025)){
				json.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}),
						TextUtils.isEmpty(secondaryId) ? "" : secondaryId);
			}
			// Any Throwable from the permission lookup or a put falls through to null instead of a
			// partly filled object, so callers must handle null.
			return json;
		} catch (Throwable e) {
		}
		return null;
	}
	
	public boolean isEmpty() {
		// tertiaryId is ignored here, so an entry holding only tertiaryId counts as empty;
		// mergeInfoList drops such entries.
		return TextUtils.isEmpty(primaryId) && TextUtils.isEmpty(secondaryId);
	}
	
	@Override
	public String toString() {
		// Decrypted labels are joined with the three fields, each field closed by a quote and the
		// whole closed by a brace; null fields print as "null".
		return StringDecryptor.decrypt(new byte[]{},new byte[]{}) + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + primaryId + '\'' +StringDecryptor.decrypt(new byte[]{},new byte[]{})+secondaryId+ '\'' +StringDecryptor.decrypt(new byte[]{},new byte[]{})+tertiaryId+ '\'' +
				'}';
	}
}
