/*
 * Packages the app's log file and sends it to a server in two steps. uploadCachedFiles runs as a
 * delayed task: it encrypts the log file under the app key into a separate file named from the
 * package name and the last report time, then calls requestReport for a sign value, and only with
 * a non-empty value uploads the encrypted file with that name and value as headers. requestReport
 * posts a JSON body holding the app key, last report time and file name, authenticated by a Base64
 * token built from a digest of the time and channel. notifyLaunchApp is gated by a stored setting
 * and is reached on upload success and on server rejection.
 */
package cn.jiguang.log2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.config.env.EnvFlags;
import cn.jiguang.device2.FileCipher;
import cn.jiguang.device2.FileUploader;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.permission.ByteUtils;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 日志File上传
 */

public class ReportUploader {
    /**
     * Default endpoint for requestReport; it is replaced by cacheDirName when
     * EnvFlags.customUrlEnabled is set and that field is non-empty.
     */
    public static final String reportUrl = ByteUtils.decodeString(new byte[]{});
    /**
     * Optional endpoint override read by requestReport; an empty value keeps reportUrl in use.
     */
    public static String cacheDirName = "";

    /**
     * Delegates to requestReport and returns its token, which is empty or null when the request
     * could not be made or was rejected.
     */
    public static String report(Context context, String desFileName) {
        return requestReport(context, desFileName);
    }

    /**
     * Schedules one upload attempt; the call returns at once and all file and network work runs
     * later on the executor.
     */
    public static void uploadCachedFiles(Context context) {
        if (context == null) return;
        int interval = PrefsHelper.getValue(context, Setting.persistentUploadDelay());
        // The stored delay is taken as seconds with a floor of 10, so a stored 3 or 0 becomes 10
        // and the task runs after 10000 ms.
        if (interval <= 10) {
            interval = 10;
        }
        ExecutorManager.schedule2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SafeRunnable() {
            @Override
            public void doWork() {
                try {
                    long lastReportTime = ReportUtils.getLastReportTime(context);
                    // A zero last report time means no value is stored; the file name, token and
                    // sign all depend on it, so nothing is sent.
                    if (lastReportTime == 0) {
                        return;
                    }
                    final String inFileDirPath = context.getFilesDir() + File.separator + LogFile.logDirName + File.separator;
                    File inFile = new File(inFileDirPath + LogFile.logFileName);
                    // A missing log directory, or a log file that is absent or empty, ends the
                    // attempt before any output file is created.
                    if (!inFile.getParentFile().exists()) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    if (!inFile.exists() || inFile.length() == 0) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    String packName = PackageUtils.getPackageName(context);

                    String desFileName = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + packName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastReportTime + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    File outFile = new File(inFileDirPath + desFileName);
                    // A leftover file of the same name is deleted and recreated so encryption
                    // writes into an empty file rather than onto stale output.
                    if (!outFile.exists()) {
                        outFile.createNewFile();
                        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + outFile.getName());
                    } else {
                        outFile.delete();
                        outFile.createNewFile();
                        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + outFile.getName());
                    }

                    // The encrypted copy is what gets uploaded; the plain log file stays in place
                    // until an upload succeeds.
                    FileCipher.encrypt(AppInfoUtils.getAppKey(context), inFile, outFile);

                    // Zero length after encryption means nothing usable was produced, so the empty
                    // copy is removed and no request is made.
                    if (outFile.length() == 0) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        outFile.delete();
                        return;
                    }
                    // The token from requestReport is required as an upload header; on empty or
                    // null the encrypted copy is discarded and the log file is kept for a later
                    // attempt.
                    String signValue = report(context, desFileName);
                    if (TextUtils.isEmpty(signValue)) {
                        Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        outFile.delete();
                        return;
                    }
                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), desFileName);
                    headerMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), signValue);
                    // The headers carry the encrypted file name and the token, pairing this upload
                    // with the earlier request that named the same file.
                    boolean success = FileUploader.upload(context, FileUploader.boundaryKey, outFile, headerMap);

                    // Only a successful upload removes the log file; the encrypted copy is deleted
                    // in both cases, so each attempt re-encrypts from scratch.
                    if (success) {
                        inFile.delete();
                        notifyLaunchApp(context, success, packName, "");
                    }
                    outFile.delete();
                } catch (Throwable e) {
                    Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                }
            }
        }, interval * 1000);

    }

    /**
     * Does nothing unless the stored flag is true. Otherwise starts the launch activity of a
     * package whose name comes from a constant, passing the last report time, app key, package
     * name, server message and status as extras.
     */
    public static void notifyLaunchApp(Context context, boolean status, String packageName, String des) {
        boolean showNotification = PrefsHelper.getValue(context, Setting.defaultPersistentFalse());

        if (!showNotification) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        launchIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ReportUtils.getLastReportTime(context));
        launchIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), AppInfoUtils.getAppKey(context));
        launchIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), packageName);
        launchIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), des); //服务器给予的错误提示
        launchIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), status);
        context.startActivity(launchIntent);
    }

    /**
     * Returns the server token. It returns an empty string when the app key is missing, the body
     * is empty or the status is not 2000, and null for a missing report time or channel, an empty
     * sign or token, or a non-200 code. Exceptions are logged and gToken is returned as it stands.
     */
    public static String requestReport(Context context, String desFileName) {
        String gToken = "";
        try {
            String appKey = AppInfoUtils.getAppKey(context);
            if (TextUtils.isEmpty(appKey)) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return gToken;
            }
            String encodeUrl = reportUrl;

            if (EnvFlags.customUrlEnabled && !TextUtils.isEmpty(cacheDirName)) {
                encodeUrl = cacheDirName;
            }

            long last = ReportUtils.getLastReportTime(context);
            if (last == 0) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }
            String channel = ReportUtils.getChannel(context);
            if (TextUtils.isEmpty(channel)) {
                Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return null;
            }

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), last);
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), desFileName);

            // The sign is an uppercase hex digest of the last report time followed by the
            // uppercase hex digest of the channel; for time 42 and channel c it hashes "42" +
            // DIGEST(c).toUpperCase().
            String sign = StringUtils.digestUtf8ToHex(last + StringUtils.digestUtf8ToHex(channel).toUpperCase()).toUpperCase();

            if (TextUtils.isEmpty(sign)) {
                return null;
            }

            // The token joins the time, a separator and the sign, then is Base64 encoded URL-safe
            // with no line breaks so it fits in a header value.
            String value3 = last + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sign;
            String token = Base64.encodeToString(value3.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);

            if (TextUtils.isEmpty(token)) {
                return null;
            }
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + encodeUrl + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + jsonObject.toString());
            HttpRequest request = new HttpRequest(encodeUrl);
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), appKey);
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + token);
            request.setRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.setBody(jsonObject.toString());
            HttpResponse response = HttpUtils.httpPost(context, request);

            // Only HTTP 200 continues; any other code returns null before the body is read.
            int code = response.getResponseCode();
            //API response

            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code);
            if (HttpURLConnection.HTTP_OK != code) {
                return null;
            }
            String responseData = response.getResponseBody();
            Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseData);
            if (!TextUtils.isEmpty(responseData)) {
                Logger2.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + responseData);
                JSONObject jsonResp = new JSONObject(responseData);
                int status = jsonResp.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // Status 2000 marks acceptance, and the token is read from a nested object,
                // falling back to empty when that object is absent. Any other status calls
                // notifyLaunchApp with status false and the server's message.
                if (status == 2000) {
                    JSONObject genResp = jsonResp.optJSONObject(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    gToken = genResp != null ? genResp.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) : "";

                } else {
                    Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    notifyLaunchApp(context,false,"",jsonResp.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            }
        } catch (Throwable e) {
            Logger2.error(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
        return gToken;
    }
}
