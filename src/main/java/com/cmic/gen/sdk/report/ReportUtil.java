/*
 * Keeps event counters and their times in a static string map, and turns them, together with
 * values from the preference store, the app and the device, into a report sent on a background
 * task. incrementCounter raises a count and records the time under a derived key. resetCounters
 * writes zero under six keys. report reads the map into a ReportRequest, nests its JSON inside an
 * ExtendedReportData and hands that to ErrorReporter.
 */
package com.cmic.gen.sdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.config.SdkConfig;
import com.cmic.gen.sdk.util.AppInfo;
import com.cmic.gen.sdk.util.DateUtil;
import com.cmic.gen.sdk.util.DeviceInfo;
import com.cmic.gen.sdk.util.TaskExecutor;
import com.cmic.gen.sdk.view.ReportRequest;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import org.json.JSONObject;

public class ReportUtil {

    /**
     * Shared by every static method here; counts are kept as strings, so each increment parses the
     * string and formats it again.
     */
    public static CounterMap<String, String> counters = new CounterMap<>();

    /**
     * Overwrites six entries with "0", which drops any count or time they held; other keys in the
     * map are kept.
     */
    public static void resetCounters() {
        String zero = String.valueOf(0);

        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
        counters.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero);
    }

    /**
     * store must be non-null, because getConfig runs before the try and a null store throws to the
     * caller. When the config's HTTPS flag is set, the method returns without building anything.
     * Otherwise it builds everything on the calling thread. Any exception while building is
     * printed and swallowed, and no report is sent.
     */
    public static void report(Context mContext, final PreferenceStore store) {
        final SdkConfig config = store.getConfig();
        try {
            if (config.isHttpsEnabled()) return;

            ReportRequest reportRequest = new ReportRequest();
            String zero = String.valueOf(0);
                // Each event time is copied only when its checked key holds a value other than
                // "0". For example, a missing key gives the default "0", which equals zero, so the
                // setter gets null; a stored "3" makes it take counters.get of the paired key.
                reportRequest.setFirstEventTime(!counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero).equals(zero) ?
                        counters.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
                reportRequest.setSecondEventTime(!counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero).equals(zero) ?
                        counters.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
                reportRequest.setThirdEventTime(!counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero).equals(zero) ?
                        counters.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
                reportRequest.setFourthEventTime(!counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero).equals(zero) ?
                        counters.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
                reportRequest.setFifthEventTime(!counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero).equals(zero) ?
                    counters.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : null);
            // Falls back to "0" when the count key is absent.
            reportRequest.setEventCount(counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), zero));

            final JSONObject reportData = reportRequest.toJson();

            // Fill the rest of report data
            final ExtendedReportData data = new ExtendedReportData();
            // The setAppId call two lines below overwrites this value, so only that second lookup
            // reaches the report.
            data.setAppId(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ""));
            data.setAppKey(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            data.setAppId(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // imsi receives the app name and deviceId the package version, and toJson writes each
            // under that field's key.
            data.setImsi(AppInfo.getAppName(mContext));
            data.setDeviceId(AppInfo.getPackageVersion(mContext));
            data.setNetworkType(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // Read from the counter map, not the store; the "" fallback is non-null, so these keys
            // are still written.
            data.setIpAddress(counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),""));
            data.setCarrier(counters.valueOrDefault(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),""));
            data.setModel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            data.setPageName(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),""));
            // The stored int, with 0 as the default, is turned into a string by concatenation.
            data.setChannel("" + store.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),0));
            // eventType, timestamp and phoneNumber receive the device brand, model and OS version,
            // in that order.
            data.setEventType(DeviceInfo.getBrand());
            data.setTimestamp(DeviceInfo.getModel());
            data.setPhoneNumber(DeviceInfo.getOsVersion());
            data.setAppVersion(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));

            data.setExtraObject(reportData);

            data.setRegion(store.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            // Elapsed milliseconds since the stored time, as a string. For example, a stored value
            // of 1000 and a current time of 61000 give "60000"; with the 0 default, the result is
            // the current epoch time.
            data.setOsVersion(System.currentTimeMillis() - store.getLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),0L) + "");

            TaskExecutor.submit(new TaskExecutor.SafeRunnable() {
                @Override
                public void runTask() {
                    // data.toJson runs inside the task, so the JSON is built when the task
                    // executes, from the fields set above.
                    new ErrorReporter().sendReport(data.toJson(), store);
                }
            });
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * A missing or empty value counts as 0, so "4" becomes "5" and the time goes under the name
     * plus a fixed suffix. A non-numeric value makes parseInt throw; the error is printed and both
     * entries stay unchanged. A count at Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public static void incrementCounter(String counterName) {
        try {
            String counterValueString = counters.get(counterName);
            int counterValue = !TextUtils.isEmpty(counterValueString) ? Integer.parseInt(counterValueString) : 0;
            counters.put(counterName, String.valueOf(++counterValue));
            counters.put(counterName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}), DateUtil.currentTimeString());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Stores the value unchecked, so a non-numeric value makes a later incrementCounter on the
     * same key throw inside its try and leave that count unchanged.
     */
    public static void putCounter(String key, String value) {
        counters.put(key, value);
    }

    /**
     * The private constructor lets only ReportUtil create one, and the static counters field holds
     * that instance.
     */
    public static class CounterMap<K, V> extends HashMap<K, V> {
        private CounterMap() {}

        // Returns the stored value, or the default when the key is absent or mapped to null.
        public V valueOrDefault(Object key, V defaultValue) {
            return containsKey(key) && get(key) != null ? get(key) : defaultValue;
        }
    }
}
