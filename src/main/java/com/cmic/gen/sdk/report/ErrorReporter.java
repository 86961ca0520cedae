/*
 * Builds a JSON error report from a PreferenceStore plus device and app details, uploads it, and
 * then records the upload outcome in shared preferences. collectAndReport takes the base
 * ReportData from the store, sets several fields, and calls fillReport to copy more values. It
 * then turns any queued Throwables into a JSON array and passes the result to sendReport.
 * sendReport saves the store in the config field before uploadReport runs, because the response
 * callback reads that field back through getConfig. When a reply code differs from a fixed value,
 * a persisted counter is incremented, and it is reset once it reaches a threshold.
 */
package com.cmic.gen.sdk.report;

import android.content.Context;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.config.SdkConfig;
import com.cmic.gen.sdk.request.RequestManager;
import com.cmic.gen.sdk.request.ResponseCallback;
import com.cmic.gen.sdk.util.AppInfo;
import com.cmic.gen.sdk.util.DebugLog;
import com.cmic.gen.sdk.util.DeviceInfo;
import com.cmic.gen.sdk.util.PrefsHelper;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorReporter {

    /**
     * Holds the store from the latest sendReport call. The upload callback reads it when the
     * response arrives, not when the request is made.
     */
    public PreferenceStore config;

    /**
     * Static accessor that the anonymous response callback in uploadReport uses to reach this
     * instance's store.
     */
    public static PreferenceStore getConfig(ErrorReporter reporter) {
        return reporter.config;
    }

    /**
     * Any exception while building or sending is caught and printed, so a failure partway through
     * sends nothing and the caller gets no signal.
     */
    public void collectAndReport(Context context, String token, PreferenceStore config) {
        try {
            ReportData reportData = config.getDeviceInfo();
            String appPackage = AppInfo.getPackageVersion(context);

            reportData.setSdkToken(token);
            reportData.setModel(config.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
            // A boolean in the store (default false) picks one of two fixed result strings.
            String result = config.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            reportData.setResultCode(result);

            reportData.setImsi(AppInfo.getAppName(context));
            // A null package version is stored as an empty string rather than left null.
            reportData.setDeviceId(appPackage != null ? appPackage : "");

            // Must run after the setters above, since it fills further fields from the same store.
            fillReport(reportData, config);

            JSONArray jsonArray = null;
            // The array is built only when exceptions are queued; with none, jsonArray stays null
            // and no items are set.
            if (reportData.throwables.size() > 0) {
                jsonArray = new JSONArray();

                for (Throwable t : reportData.throwables) {
                    StringBuffer stringBuffer = new StringBuffer();

                    JSONObject jsonException = new JSONObject();

                    StackTraceElement[] elements = t.getStackTrace();

                    // Each frame is prefixed with a newline, so two frames A and B give "\nA\nB".
                    for (StackTraceElement element : elements) {
                        stringBuffer.append("\n").append(element.toString());
                    }

                    jsonException.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t.toString());
                    jsonException.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), stringBuffer.toString());
                    jsonArray.put(jsonException);
                }

                // Empties the list held by the ReportData, so a later report built from the same
                // object does not repeat these exceptions.
                reportData.throwables.clear();
            }

            if (jsonArray != null && jsonArray.length() > 0) {
                reportData.setItems(jsonArray);
            }

            DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            sendReport(reportData.toJson(), config);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Returns without changes if either argument is null. Lookups that pass a default fall back to
     * an empty string.
     */
    public static void fillReport(ReportData reportData, PreferenceStore requestMap) {
        if (reportData == null || requestMap == null) {
            return;
        }
        String appId = requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String brand = DeviceInfo.getBrand();
        String reqID = requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
        String resultCode = requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");

        reportData.setAppId(appId);
        reportData.setEventType(brand);
        reportData.setSessionId(reqID);
        reportData.setDuration(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        reportData.setErrorCode(resultCode);
        reportData.setAppKey(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setAppVersion(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setPageName(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setNetworkType(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setTimestamp(DeviceInfo.getModel());
        reportData.setPhoneNumber(DeviceInfo.getOsVersion());
        // Reads an int with default 0 and stores it as its decimal string.
        reportData.setChannel(String.valueOf(requestMap.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0)));
        reportData.setIpAddress(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setCarrier(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // Both timestamps default to 0. Stored values 1500 and 1200 give "300", and two missing
        // values give "0".
        long endTime = requestMap.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        long startTime = requestMap.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
        reportData.setOsVersion(String.valueOf(endTime - startTime));
        reportData.setRegion(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // This value comes from PrefsHelper, not from the passed store.
        reportData.setMetaX(PrefsHelper.getString4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
        reportData.setMetaY(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setMetaZ(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        reportData.setTag(requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + requestMap.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
    }


    /**
     * Sends the report through the RequestManager singleton with the current config. The callback
     * only updates the persisted counter and timestamp and returns nothing to the caller.
     */
    private void uploadReport(JSONObject report) {
        RequestManager.getInstance().requestWithJson(report, config, new ResponseCallback() {
            @Override
            public void onResponse(String replyBusiCode, String desc, JSONObject jsonObject) {
                SdkConfig sdkConfig = getConfig(ErrorReporter.this).getConfig();
                HashMap<String, Object> maps = new HashMap<>();
                if (!replyBusiCode.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {

                    // Counting happens only when both the retry count and the timeout value are
                    // nonzero. Otherwise maps stays empty and nothing is written.
                    if (sdkConfig.getRetryCount() != 0 && sdkConfig.getTimeoutMillis() != 0) {

                        // The stored count defaults to 0, so the first counted reply gives 1.
                        int countReport = PrefsHelper.getInt4(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) + 1;

                        // With a threshold of 3 and a stored count of 2, the new count 3 resets
                        // the counter to 0 and stores the current time. A stored count of 1 just
                        // stores 2.
                        if (countReport >= sdkConfig.getTimeoutMillis()) {
                            maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                            maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        } else {
                            maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), countReport);
                        }
                    }
                } else {
                    // A matching reply resets both the counter and the stored time to zero.
                    maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                    maps.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
                }

                PrefsHelper.putAll(maps);
            }
        });
    }

    /**
     * The store must be assigned first, because uploadReport passes this.config to the request and
     * the callback reads it later.
     */
    public void sendReport(JSONObject report, PreferenceStore config) {
        this.config = config;
        uploadReport(report);
    }


}
