/*
 * Runs one phone-number verification request on a worker thread and reports the outcome to a
 * VerifyCallback. VerifyTask.run checks the number's format, network access and a minimum interval
 * per number and type, then calls verify. verify builds and encrypts the request body and passes
 * it to requestAndParse, which posts it and turns the reply into an error code plus a phone number
 * or message on a RequestInfo. deliverResult then calls onSuccess for code 2000 and onFailure
 * otherwise. LongStore is shared state: verify records the send time before posting, and
 * deliverResult clears that entry on failure.
 */
package cn.jiguang.verifysdk.verify;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.request.VerifyManager;
import cn.jiguang.verifysdk.request.callback.VerifyCallback;
import cn.jiguang.verifysdk.request.config.CacheRecord;
import cn.jiguang.verifysdk.deviceinfo.CipherUtil;
import cn.jiguang.verifysdk.deviceinfo.DeviceInfo;
import cn.jiguang.verifysdk.deviceinfo.LongStore;
import cn.jiguang.verifysdk.request.info.RequestInfo;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HashUtils;
import cn.jiguang.verifysdk.util.HttpUtils2;
import cn.jiguang.verifysdk.util.LogUtils;
import cn.jiguang.verifysdk.util.RequestParams;
import cn.jiguang.verifysdk.util.ResultHolder;
import cn.jiguang.verifysdk.util.VerifyClient;
import cn.jiguang.verifysdk.crypto.rsa.RsaEncryptor;

import app.ui.splash.progress.StringDecryptor;

import java.security.interfaces.RSAPublicKey;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyRequest {
    public static byte[] emptyBytes = {};

    public static byte[] getEmptyBytes() {
        return emptyBytes;
    }

    /**
     * When started, the task does all of its work, including the callback calls, on its own thread
     * rather than the caller's.
     */
    public static class VerifyTask extends Thread {
        /**
         * Static and shared by every task; verify uses it, through getLogTag, as the prefix of
         * both request URLs.
         */
        public static String logTag = StringDecryptor.decrypt(new byte[]{},new byte[]{});
        public Context appContext;
        public VerifyCallback callback;
        public String number;
        public String sign;
        public String appId;
        public int subId;
        public int timeoutMs;

        /**
         * The arguments land in differently named fields: appId goes to number, appKey to sign,
         * appSign to appId, and timesDelta to subId. Only the application context is kept, so the
         * thread holds no reference to a shorter-lived context.
         */
        public VerifyTask(Context appContext, String appId, String appKey, String appSign, int timesDelta, int timeoutMs, VerifyCallback callback) {
            this.appContext = appContext.getApplicationContext();
            this.callback = callback;
            this.number = appId;
            this.sign = appKey;
            this.appId = appSign;
            this.subId = timesDelta;
            this.timeoutMs = timeoutMs;
        }

        /**
         * Any exception other than JSONException, such as one thrown by the HTTP call, is not
         * caught here and reaches the Throwable catch in verify.
         */
        public static RequestInfo requestAndParse(RequestInfo requestInfo, String url, String header, String body) {
            String finalCarrier;
            try {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + url);
                RequestParams params = new RequestParams(url);
                // The connect timeout is fixed at 15 seconds for every request.
                params.setConnectTimeout(15000);
                setRequestHeaders(params, header, body);
                Reporter.report(8002,StringDecryptor.decrypt(new byte[]{},new byte[]{}), body);
                Reporter.report(8003,StringDecryptor.decrypt(new byte[]{},new byte[]{}),header);
                Reporter.report(8004,StringDecryptor.decrypt(new byte[]{},new byte[]{}),url);
                ResultHolder r = HttpUtils2.sendPostRequest(params, body, null);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}),StringDecryptor.decrypt(new byte[]{},new byte[]{}) + r.toString());
                Reporter.report(8005,StringDecryptor.decrypt(new byte[]{},new byte[]{}),r);
                int responseCode = r.getCode();
                // A 401 is handled like a 200: its body is parsed for a phone field or an error
                // description.
                if (responseCode == 200 || responseCode == 401) {
                    String response = r.getMessage();
                    JSONObject respJson = new JSONObject(response);
                    String phone = respJson.optString(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                    // This is the only success path, and it returns before the carrier is set at
                    // the end.
                    if (!TextUtils.isEmpty(phone)) {
                        requestInfo.setErrorCode(2000);
                        requestInfo.setPhoneNumber(phone);
                        return requestInfo;
                    }

                    JSONObject errJson = respJson.optJSONObject(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                    if (errJson != null) {
                        // The parsed code defaults to 3004 and appears only in the message text;
                        // the error code is 3004 either way. For example, an error object with
                        // code 1001 gives the text "1001", a separator, then its message.
                        finalCarrier = errJson.optInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 3004) + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + errJson.optString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                        requestInfo.setErrorCode(3004);
                    } else {
                        finalCarrier = respJson.optInt(StringDecryptor.decrypt(new byte[]{},new byte[]{}), 3004) + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + respJson.optString(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                        requestInfo.setErrorCode(3004);
                    }

                } else {
                    String http = r.getMessage();
                    int finalCode;
                    // These codes are reported as network errors with the raw message only
                    if (responseCode == 2998
                                || responseCode == 3001
                                || responseCode == 3003
                                || responseCode == 3004) {
                        finalCode = 2013;
                    } else {
                        // For example, an HTTP 500 gives the text "500", a separator, then the raw
                        // message, with error code 3004.
                        http = responseCode + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + http;
                        finalCode = 3004;
                    }

                    requestInfo.setErrorCode(finalCode);
                    finalCarrier = http;

                }
            } catch (JSONException e) {
                // A body that is not valid JSON ends here with code 3004 and the exception text as
                // the message.
                e.printStackTrace();
                requestInfo.setErrorCode(3004);
                finalCarrier = StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e;
            }

            // Every path except the phone success reaches this line, so the carrier always holds
            // the failure text.
            requestInfo.setCarrier(finalCarrier);
            return requestInfo;
        }

        /**
         * The returned RequestInfo carries number as its request id and subId as its status.
         * deliverResult later uses these two to find the LongStore entry.
         */
        public static RequestInfo verify(String number, String sign, String appId, int subId, int timeoutMs) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + number + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + sign + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + appId + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + subId + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + timeoutMs);

            RequestInfo requestInfo = new RequestInfo();
            requestInfo.setRequestId(number);
            requestInfo.setStatus(subId);


            try {
                // The same 16-character random key encrypts the body through CipherUtil. It is
                // also RSA-encrypted into secret, which setRequestHeaders places in a header.
                String temp = VerifyClient.randomString(16);
                String secret = RsaEncryptor.encryptString(temp, (RSAPublicKey) RsaEncryptor.parsePublicKey(StringDecryptor.decrypt(getEmptyBytes(), new byte[]{})));
                JSONObject param = new JSONObject();
                param.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), number);
                JSONObject deviceInfo = DeviceInfo.getInstance().toJson();
                // The uid doubles as the RequestInfo timestamp. When it is 0, it is left out of
                // the device info, and deliverResult writes a CacheRecord on success.
                long uid = JCoreInterface.getUid();
                requestInfo.setTimestamp(uid);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{125, -48, 108, -103, 53, -103, }, new byte[]{})+uid);
                if (uid != 0) {
                    deviceInfo.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), uid);
                }
                param.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), deviceInfo);

                // Type 0 posts to this URL with appId and sign. Type 1 switches the URL and adds
                // timeoutMs. Any other type is only logged and still posts to this URL without
                // those fields.
                String url = getLogTag() + StringDecryptor.decrypt(new byte[]{},new byte[]{});
                if (subId == 0) {
                    param.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), appId);
                    param.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), sign);
                } else {
                    if (subId == 1) {
                        url = getLogTag() + StringDecryptor.decrypt(new byte[]{},new byte[]{});
                        param.put(StringDecryptor.decrypt(new byte[]{},new byte[]{}), timeoutMs);
                    } else {
                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{},new byte[]{}),StringDecryptor.decrypt(new byte[]{},new byte[]{}) + subId);
                    }
                }
                // Body is the base-32 timestamp followed by the JSON parameters, encrypted with the random key
                String originStr = Long.toString(System.currentTimeMillis(), 32) + param.toString();
                // Worked example of the prefix: 1000 ms in base 32 is "v8" (31·32 + 8), and the
                // JSON text follows it directly.
                String encryptedBody = CipherUtil.encrypt(originStr, temp);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + originStr);
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + encryptedBody);
                Reporter.report(8001,StringDecryptor.decrypt(new byte[]{},new byte[]{}),originStr);

                // The time is recorded before the network call, so a second run for the same pair
                // is refused while this one is still in flight.
                LongStore.getInstance().put(number, subId, System.currentTimeMillis());
                return requestAndParse(requestInfo, url, secret, encryptedBody);
            } catch (Throwable e) {
                e.printStackTrace();
                requestInfo.setErrorCode(3004);
                requestInfo.setCarrier(StringDecryptor.decrypt(new byte[]{},new byte[]{}) + e);
            }

            return requestInfo;
        }

        public static String getLogTag() {
            return logTag;
        }

        /**
         * callback must be non-null, since both branches call it directly.
         */
        public static void deliverResult(Context context, RequestInfo response, VerifyCallback callback) {
            Reporter.report(0,StringDecryptor.decrypt(new byte[]{},new byte[]{}),response);
            int errCode = response.getErrorCode();
            if (errCode == 2000) {
                // A timestamp of 0 or less means the uid was 0 when verify ran.
                if (response.getTimestamp() <= 0) {
                    // The record time is in whole seconds; for example, 5,500 ms becomes 5.
                    CacheRecord userRecord = new CacheRecord(System.currentTimeMillis() / 1000);
                    userRecord.setLabel(response.getPhoneNumber());
                    userRecord.submit(context);
                }
                callback.onSuccess(response.getPhoneNumber());
            } else {
                // Clearing the entry on failure means the interval check in run does not refuse an
                // immediate retry after a failed attempt.
                if (response.getRequestId() != null &&
                        LongStore.getInstance().contains(response.getRequestId(), response.getStatus())) {
                    LongStore.getInstance().remove(response.getRequestId(), response.getStatus());
                }
                callback.onFailure(response.getErrorCode(), response.getCarrier());
            }
        }

        /**
         * key is the RSA-encrypted secret and footprint is the encrypted body. The second header
         * carries the body's byte count in the platform default charset, so "abc" gives "3".
         */
        public static void setRequestHeaders(RequestParams params, String key, String footprint) {
            params.addDefaultHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}));
            String temp = JCoreInterface.getAppKey() + StringDecryptor.decrypt(new byte[]{},new byte[]{}) + key;
            // The app key, a separator and key are joined, then Base64-encoded URL-safe without
            // line breaks, and a fixed prefix is added.
            params.addHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + Base64.encodeToString(temp.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP));
            params.addHeader(StringDecryptor.decrypt(new byte[]{},new byte[]{}), String.valueOf(footprint.getBytes().length));
        }

        @Override
        public void run() {
            // The checks run in order: format (3002), then network (2013), then interval (3003).
            // Each returns early and calls onFailure without touching LongStore.
            if (!HashUtils.matchesPattern(number)) {
                callback.onFailure(3002, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                Log.e(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            if (!DeviceUtils.isNetworkAvailable(appContext)) {
                callback.onFailure(2013, StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                Log.e(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            // Refuse a repeated request for the same number and type within the minimum interval
            Long time = LongStore.getInstance().get(number, subId);
            // With no stored entry the last time counts as 0, so the elapsed time equals the
            // current time and the check passes. If timeout were 10000 and the last send was 4000
            // ms ago, 4000 < 10000 would give 3003, and the message would show 10.
            long lastRequestTime = time == null ? 0L : time;
            if (System.currentTimeMillis() - lastRequestTime < VerifyManager.timeout) {
                callback.onFailure(3003, StringDecryptor.decrypt(new byte[]{},new byte[]{}) + VerifyManager.timeout / 1000 + StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                Log.e(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + VerifyManager.timeout / 1000 + StringDecryptor.decrypt(new byte[]{},new byte[]{}));
                return;
            }
            // verify blocks this thread until the HTTP exchange ends or fails.
            RequestInfo result = verify(number, sign, appId, subId, timeoutMs);
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{},new byte[]{}), StringDecryptor.decrypt(new byte[]{},new byte[]{}) + result);
            deliverResult(appContext, result, callback);
        }
    }
}
