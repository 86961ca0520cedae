/*
 * Assembles JSON payloads about the host app and device, and fetches further payloads through
 * DataDispatch. c(Context) and e(Context) build objects from AppInfoUtils, ReportUtils and
 * CoreInitializer, and c reuses a(Context) for the app label. b(Context) and d(Context) each run
 * one query and pass back only JSONObject results. Each method returns null on the failures it
 * catches, so callers must handle null.
 */
package cn.jiguang.collect;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Pair;

import cn.jiguang.log2.Logger2;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.command.DataDispatch;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.report5.ReportUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo {
    public static String a(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // The label is resolved in three steps: a nonzero labelRes is read through
            // context.getString; otherwise nonLocalizedLabel is used if set; otherwise
            // PackageManager supplies it. For example, labelRes 0 and nonLocalizedLabel "Foo" give
            // "Foo".
            return applicationInfo.labelRes == 0 ? (applicationInfo.nonLocalizedLabel != null) ? applicationInfo.nonLocalizedLabel.toString() : context.getPackageManager().getApplicationLabel(applicationInfo).toString() : context.getString(applicationInfo.labelRes);
        } catch (Exception e) {
            // A failure such as a missing resource for labelRes is logged, and null is returned
            // instead of a label.
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /**
     * Builds a fixed object that does not depend on any context: two string pairs, plus an array
     * of two objects with two string pairs each, stored under a fifth key.
     */
    public static JSONObject a() {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            JSONArray dataArr = new JSONArray();
            JSONObject dataOne = new JSONObject();
            dataOne.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            dataOne.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            dataArr.put(dataOne);
            JSONObject dataTwo = new JSONObject();
            dataTwo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            dataTwo.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            dataArr.put(dataTwo);
            // The array holds dataOne at index 0 and dataTwo at index 1, in the order they were
            // added.
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataArr);
            return jSONObject;
        } catch (JSONException e) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    public static JSONObject b(Context context) {
        try {
            // The query passes null for both trailing arguments. A null or non-JSONObject result
            // gives null, and exceptions here are dropped without logging.
            Object queryDataWithBundle = DataDispatch.queryDataWithBundle(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
            if (queryDataWithBundle instanceof JSONObject) {
                return (JSONObject) queryDataWithBundle;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject c(Context context) {
        try {
            JSONObject jSONObject = new JSONObject();
            // The Pair's second value is cast to Long and written as a decimal string (42L becomes
            // "42"), while its first value is stored unconverted.
            Pair versionInfo = AppInfoUtils.getVersionInfo(context);
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Long.toString(((Long) versionInfo.second).longValue()));
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtils.getDeviceId(context));
            // a(context) can return null, and org.json removes the key when put is given null, so
            // a failed label lookup leaves this key out.
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), a(context));
            // initTime is read as it stands at call time.
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), CoreInitializer.initTime);
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), versionInfo.first);
            return jSONObject;
        } catch (JSONException e) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    public static JSONObject d(Context context) {
        try {
            // Works like b(Context) but queries under a different decrypted key.
            Object queryDataWithBundle = DataDispatch.queryDataWithBundle(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
            if (queryDataWithBundle instanceof JSONObject) {
                return (JSONObject) queryDataWithBundle;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONObject e(Context context) {
        try {
            JSONObject jSONObject = new JSONObject();
            String appKey = AppInfoUtils.getAppKey(context);
            String deviceId = ReportUtils.getDeviceId(context);
            // Java string concatenation turns a null appKey or deviceId into the text "null". With
            // appKey "k1" and deviceId "d9" the value is "k1", then the decrypted separator, then
            // "d9".
            jSONObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (appKey + StringDecryptor.decrypt(new byte[]{}, new byte[]{})) + deviceId);
            return jSONObject;
        } catch (JSONException e) {
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }
}
