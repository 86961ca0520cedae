/*
 * Adds device identity, timing and network fields to every report body. The constructor fills
 * deviceId from ContextSettings and prefers the property value when it is non-empty. Subclasses
 * stamp the times with recordStart and recordEnd and set networkType and statusCode. buildBody
 * takes the object from the subclass's buildFields and appends these shared fields, so any
 * subclass key that matches a shared key is overwritten.
 */
package cn.jiguang.report.event;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.device3.ContextSettings;
import cn.jiguang.log2.Logger2;
import cn.jiguang.report.base.BaseReport;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TimedReport extends BaseReport {

   public String deviceId;
    public String appKey;

    public long startTime;
    public long endTime;
    public long duration;
    public int networkType;
    public int statusCode;
    public int code;

    /**
     * Must return a non-null object, because buildBody puts into it directly without checking.
     */
    public abstract JSONObject buildFields() throws JSONException;
    
    public TimedReport(Context context, String type) {
	super(type);
	// The decrypted deviceId default is replaced at once by the setting below, while appKey keeps
	// its decrypted value.
	deviceId=StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	appKey=StringDecryptor.decrypt(new byte[]{}, new byte[]{});
	deviceId = ContextSettings.getStringSetting(context);
	// The property wins when it is non-empty. For example, setting "a" with an empty property
	// keeps "a".
	String did = ContextSettings.getStringProperty(context);
	if (!TextUtils.isEmpty(did))
	    deviceId = did;
    }

    @Override
    public JSONObject buildBody() {
	JSONObject bodyJson=null;
	try {
	    // duration is recomputed on each build from the current startTime and endTime, so it
	    // reflects whatever stamps exist when the report is serialized; with neither stamp set it
	    // is 0.
	    duration = startTime - endTime;
	    bodyJson = buildFields();
	    byte[] type2 = {-123,43,-97,57,-124,60,-128,17,-97,55,-101,43};
	    byte[] type1 = {};
	    bodyJson.put(StringDecryptor.decrypt(type2, type1), deviceId);
	    byte[] type4 = {};
	    byte[] type3 = {};
	    bodyJson.put(StringDecryptor.decrypt(type3, type4), appKey);
	    byte[] type6 = {};
	    byte[] type5 = {};
	    bodyJson.put(StringDecryptor.decrypt(type5, type6), code);
	    byte[] type8 = {};
	    byte[] type7 = {};
	    bodyJson.put(StringDecryptor.decrypt(type7, type8), duration);
	    byte[] type10 = {82,-78,69,-81,69,-97,84,-81,83,-91};
	    byte[] type9 = {};
	    bodyJson.put(StringDecryptor.decrypt(type10, type9), networkType);
	    byte[] type12 = {75,45,89,45,77,42,103,58,87,61,93};
	    byte[] type11 = {};
	    bodyJson.put(StringDecryptor.decrypt(type12, type11), statusCode);
	    byte[] type14 = {};
	    byte[] type13 = {};
	    // statusCode is written a second time under another key from StringDecryptor.
	    bodyJson.put(StringDecryptor.decrypt(type13, type14), statusCode);
	} catch (JSONException e) {
	    byte[] type16 = {};
	    byte[] type15 = {};
	    // A JSONException from buildFields or from any put drops the body and returns null, which
	    // makes toJson return null too.
	    Logger2.debugNoForce(StringDecryptor.decrypt(type15, type16),StringDecryptor.decrypt(new byte[]{}, new byte[]{})+e.getMessage());
	    return null;
	} 
	return bodyJson;
    }


    /**
     * Each setter simply overwrites, so the last call before serialization wins.
     */
    public void setNetworkType(int networkType) {
	this.networkType = networkType;
    }

 public void setStatusCode(int statusCode) {
	this.statusCode = statusCode;
    }

    /**
     * recordEnd and recordStart overwrite on each call, so only the latest stamp counts toward
     * duration.
     */
    public void recordEnd() {
	endTime = System.currentTimeMillis();
    }

    public void recordStart() {
	startTime = System.currentTimeMillis();

    }

}
