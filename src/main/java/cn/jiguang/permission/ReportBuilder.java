/*
 * Builds JSON report payloads from device, session and event data and posts each one with
 * ReportUtil.sendReport to an endpoint URL made by withBasePrefix. Each build method fills a fresh
 * JSONObject, picks its endpoint getter and returns the string that sendReport gives back. If
 * anything throws, the error is logged through Logger2 and an errorToJson string is returned,
 * except in buildStatisticsReport, which returns an empty string. The only shared state is the
 * static defaultPrefix and the keyNames table, both set once when the class loads and only read
 * afterwards.
 */
package cn.jiguang.permission;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.report4.RemoteBridge;
import cn.jiguang.report4.ReportUtil;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportBuilder {

    /**
     * Computed once when the class is initialised; withBasePrefix falls back to it whenever no
     * usable custom prefix is configured.
     */
    public static final String defaultPrefix = ByteUtils.decodeString(new byte[]{});
    /**
     * Maps the error codes that buildErrorReport accepts, 1 to 5, to relative endpoint paths. Any
     * other code has no entry, so getUrlForCode returns null for it.
     */
    public static final Map<Integer, String> keyNames = new HashMap<>();

    static {
        keyNames.put(1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        keyNames.put(2, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        keyNames.put(3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        keyNames.put(4, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        keyNames.put(5, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Endpoint used by postReport. Like every URL getter here, it builds the URL on each call, so
     * a prefix change applies to the next report.
     */
    public static String getBaseUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null instead of throwing for unmapped codes. For example, 3 gives the prefix plus
     * the path stored under 3, while 0 or 6 gives null.
     */
    public static String getUrlForCode(int typeCode) {
        String flag = keyNames.get(typeCode);
        if (flag == null) return null;
        return withBasePrefix(flag);
    }

    /**
     * The error code picks the endpoint rather than being sent as a field. Only the device id, the
     * message and the current time go into the body.
     */
    public static String buildErrorReport(Context context, int errorCode, String errorMsg) {
        try {
            JSONObject details = new JSONObject();
            details.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            details.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), errorMsg);
            details.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            // The lookup runs after the body is built, so the device id is still read when the
            // code turns out to be unknown.
            String targetUrl = getUrlForCode(errorCode);
            // An unknown code is answered locally with a -1 result and sends nothing, so callers
            // get the same JSON shape as a failed send.
            if (targetUrl == null) {
                JSONObject errorResult = new JSONObject();
                errorResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
                errorResult.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return errorResult.toString();
            }

            return ReportUtil.sendReport(context, targetUrl, details);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return errorToJson(e).toString();
        }
    }

    /**
     * Sends the event name and data, along with the device id, the time and one fixed value, to
     * the getCrashUrl endpoint.
     */
    public static String buildEventReport(Context context, String eventName, String eventData) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            payload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventName);
            payload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            payload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventData);
            return ReportUtil.sendReport(context, getCrashUrl(), payload);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return errorToJson(e).toString();
        }
    }

    /**
     * Merges caller times and ids with fields read from ReportUtil.getCommonInfo, then posts to
     * getUploadUrl. A null commonInfo causes an exception, which the catch turns into an empty
     * return.
     */
    public static String buildStatisticsReport(Context context, String sessionId, String eventId,
                                               long startTime, long endTime) {
        try {
            JSONObject commonInfo = ReportUtil.getCommonInfo(context);

            JSONObject statsPayload = new JSONObject();
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), startTime);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), endTime);
            // optString with an explicit default puts an empty string in place of a missing common
            // field, so the key is always present.
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), commonInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), commonInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            // Only sessionId gets a null replacement here. A null eventId is passed to put as it
            // is.
            sessionId = sessionId != null ? sessionId : "";
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventId);

            String gaid = "";
            // Scans the array for the first object whose field is non-empty. For example, with
            // [{}, {k:"abc"}, {k:"def"}] the loop stops at "abc". Entries that are not objects are
            // skipped, and if nothing matches, the value stays "" because optString returns "" for
            // an absent key.
            JSONArray extras = commonInfo.optJSONArray(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (extras != null) {
                for (int idx = 0; idx < extras.length(); ++idx) {
                    JSONObject item = extras.optJSONObject(idx);
                    if (item != null) {
                        gaid = item.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(gaid)) break;
                    }
                }
            }

            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), gaid);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), commonInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), commonInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

            // The app id comes from a nested object. If that object is missing, an empty string is
            // sent instead of failing.
            JSONObject appInfo = commonInfo.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String appId = appInfo != null ? appInfo.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : "";
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appId);

            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), RemoteBridge.getInstance(context).getInfoString());
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getNetworkInfo(context));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppInfo.getVersionName(context));

            return ReportUtil.sendReport(context, getUploadUrl(), statsPayload);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            // Unlike the other builders, failure here returns "" rather than an error object, so
            // callers must treat an empty result as failure.
            return "";
        }
    }

    /**
     * Nests the caller's JSONObject under one key, without changing it, and sends it to
     * getTimerUrl.
     */
    public static String buildPayloadReport(Context context, String sessionId, String eventId,
                                            JSONObject payload) {
        // The object is created before the try block, but it is only used inside it.
        JSONObject statsPayload = new JSONObject();
        try {
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventId);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), payload);
            statsPayload.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            return ReportUtil.sendReport(context, getTimerUrl(), statsPayload);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return errorToJson(e).toString();
        }
    }

    /**
     * Turns each key/value pair of dataMap into an {key, value} element of an array and posts the
     * result to getLogUrl.
     */
    public static String buildArrayReport(Context context, String sessionId, JSONObject dataMap) {
        try {
            JSONObject wrapper = new JSONObject();
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            JSONArray entryList = new JSONArray();
            // Elements follow the order that dataMap.keys() yields them.
            Iterator<String> iterator = dataMap.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject entry = new JSONObject();
                entry.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), key);
                // getJSONObject throws if a value is not a JSONObject. That aborts the whole
                // report into the catch branch instead of skipping the bad entry.
                entry.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataMap.getJSONObject(key));
                entryList.put(entry);
            }
            wrapper.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), entryList);

            return ReportUtil.sendReport(context, getLogUrl(), wrapper);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return errorToJson(e).toString();
        }
    }

    /**
     * Sends the caller's payload unchanged, with no device id or timestamp added.
     */
    public static String postReport(Context context, JSONObject payload) {
        return ReportUtil.sendReport(context, getBaseUrl(), payload);
    }

    // Prepends the custom prefix when it is enabled and set, otherwise the default prefix.
    public static String withBasePrefix(String relativePath) {
        // The custom prefix wins only when the feature is enabled and the prefix is non-empty. An
        // enabled but empty prefix still falls back to defaultPrefix.
        String baseUrl = (ReportUtil.isCustomPrefixEnabled()
                && !TextUtils.isEmpty(ReportUtil.getCustomPrefix()))
                ? ReportUtil.getCustomPrefix()
                : defaultPrefix;
        // Plain concatenation with no separator, so a prefix "P" and a path "q" give "Pq". Any
        // slash has to be part of one of the two strings.
        return baseUrl + relativePath;
    }

    /**
     * Always returns an object, even if filling it fails. A put failure is swallowed and leaves a
     * partially filled result.
     */
    public static JSONObject errorToJson(Throwable e) {
        JSONObject err = new JSONObject();
        try {
            err.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            // With Android's org.json, putting a null value removes the key, so a Throwable
            // without a message gives an object holding only the -1 code.
            err.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
        } catch (Throwable ignored) {
        }
        return err;
    }

    /**
     * Endpoint used by buildArrayReport.
     */
    public static String getLogUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Endpoint used by buildStatisticsReport.
     */
    public static String getUploadUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Has the same fields as buildPayloadReport but in a different order, and posts to
     * getSessionUrl instead.
     */
    public static String buildExtendedReport(Context context, String sessionId, String eventId,
                                             JSONObject data) {
        try {
            JSONObject packet = new JSONObject();
            packet.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtil.getDeviceId(context));
            packet.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sessionId);
            packet.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            packet.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), eventId);
            packet.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);

            return ReportUtil.sendReport(context, getSessionUrl(), packet);
        } catch (Throwable e) {
            Logger2.eNoLog(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            return errorToJson(e).toString();
        }
    }

    /**
     * Endpoint used by buildPayloadReport.
     */
    public static String getTimerUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Endpoint used by buildExtendedReport.
     */
    public static String getSessionUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Endpoint used by buildEventReport, even though that method sends general events.
     */
    public static String getCrashUrl() {
        return withBasePrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }
}
