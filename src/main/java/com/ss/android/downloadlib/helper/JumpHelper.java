package com.ss.android.downloadlib.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.download.api.config.RequestCallback;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadad.api.model.AdInfo2;
import com.ss.android.downloadlib.AppDownloaderHolder;
import com.ss.android.downloadlib.activity.JumpKllkActivity;
import com.ss.android.downloadlib.activity.TTDelegateActivity;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadResult;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.device.DeviceId;
import com.ss.android.downloadlib.service.ServiceClient;
import com.ss.android.downloadlib.core.service.ServiceRequest;
import com.ss.android.downloadlib.dispatch.DispatchChecker;
import com.ss.android.downloadlib.dispatch.DownloadHandler;
import com.ss.android.downloadlib.event.AdEventLogger;
import com.ss.android.downloadlib.monitor.DownloadLogger;
import com.ss.android.socialbase.appdownloader.apk.AppDownloadFilter;
import com.ss.android.socialbase.appdownloader.apk.ParamCodec;
import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JumpHelper {

    public static void dispatchJump(Context context, String url, String config, DownloadTaskParams param, JSONObject trackEvent) {
        jumpToDelegate(context, url, config, param, trackEvent);
    }

    public static DownloadResult openDeepLink(@NonNull Context context, @NonNull String url) {
        try {
            Uri dataUri = Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
            Intent intent = new Intent();
            intent.setClassName(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            intent.setData(dataUri);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
            context.startActivity(intent);
            return new DownloadResult(5);
        } catch (Exception ex) {
            return new DownloadResult(6, 14);
        }
    }



    public static void sendDeviceInfo(final Context context, DownloadTaskParams param, final String url) {

        AppDownloaderHolder.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                JSONObject settings = AdGlobals.getSettings();
                final String key2 = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                final JSONObject trackEvent = new JSONObject();
                String typeBUrl = ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {})), key2);
                JSONObject deviceInfo = new JSONObject();
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), url);
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Build.VERSION.INCREMENTAL);
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), Build.MODEL);
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), DeviceId.getDeviceId(context));
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), DeviceId.getAndroidId(context));
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                byte[] raw = deviceInfo.toString().getBytes();

                byte[] encBuf = AdGlobals.getEncryptor().encrypt(raw, raw.length);
                AdGlobals.getHttpClient().post(typeBUrl, encBuf,
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 0, new RequestCallback() {
                            @Override
                            public void onSuccess(String result) {
                                JumpHelper.dispatchJumpWithResult(context, url, result, param, trackEvent, settings, key2);
                            }

                            @Override
                            public void onError(Throwable ex) {
                                DownloadResult result = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
                                DownloadHandler.handleRecordedEvent(result, param, true);
                                CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), ex != null ? ex.getMessage() : StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                                JumpHelper.reportJumpResult(param, trackEvent, 4, 1, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
                            }
                        });
            }
        });

    }

    public static DownloadResult startJumpActivity(Context context, DownloadTaskParams param, String deepUrl) {
        Intent intent = new Intent(context, JumpKllkActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), deepUrl);
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), param.id);
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
        final JSONObject trackEvent = new JSONObject();
        try {
            context.startActivity(intent);
            return new DownloadResult(7,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        } catch (Throwable error) {
            reportJumpEvent(param, trackEvent, 1, 3, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + deepUrl);
            DownloadResult result = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + deepUrl));
            return result;
        }
    }

    public static boolean startIntentSafely(Context context, String url) {
        if (context == null) {
            context = AdGlobals.getContext();
        }

        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
            }
            intent.setData(Uri.parse(url));
            intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
            String romv = RomUtils.getRomVersion();
            if (CommonUtils.isPackageInstalled(AdGlobals.getContext(), romv)) {
                intent.setPackage(romv);
            }
            if (CommonUtils.canResolveIntent(AdGlobals.getContext(), intent)) {
                try {
                    context.startActivity(intent);
                    return true;
                } catch (Exception ex) {
                    return false;
                }
            }
        }
        return false;
    }

    public static void dispatchJumpWithResult(Context context, String url, String result, DownloadTaskParams param, JSONObject trackEvent, JSONObject settings, String key) {

        handleJumpWithResult(context, url, result, param, trackEvent, settings, key);
    }

    public static void handleJumpWithResult(Context context, String url, String result, @NonNull DownloadTaskParams param,
                                         @NonNull JSONObject trackEvent, @NonNull JSONObject settings, String key) {
        CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 1);

        try {
            JSONObject resultJo = new JSONObject(result);
            String deepUrl = resultJo.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            deepUrl = ParamCodec.decode(deepUrl, null);

            deepUrl = replaceUrlPlaceholder(deepUrl, settings, key);
            CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), deepUrl);
            boolean success = startIntentSafely(context, deepUrl);
            if (success) {
                reportJumpEvent(param, trackEvent, -1, 1, deepUrl);
                DownloadHandler.openDownloadPage(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), trackEvent, param, true);
            } else {
                DownloadResult downloadResult = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
                DownloadHandler.handleRecordedEvent(downloadResult, param, true);
                reportJumpEvent(param, trackEvent, 2, 1, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
            }
        } catch (Exception ex) {
            DownloadResult downloadResult = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
            DownloadHandler.handleRecordedEvent(downloadResult, param, true);
            reportJumpEvent(param, trackEvent, 3, 1, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
        }
    }

    public static void reportJumpResult(DownloadTaskParams param, JSONObject trackData, int result, int type, String targetUrl) {
        reportJumpEvent(param, trackData, result, type, targetUrl);
    }

    public static DownloadResult openUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return new DownloadResult(6, 12);
        }
        if (!StringDecryptor.decrypt(new byte[] {}, new byte[] {}).equals(uri.getScheme())) {
            return new DownloadResult(6, 12);
        }

        try {
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), uri);
            if (!CommonUtils.canResolveIntent(context, intent)) {
                return new DownloadResult(6, 13);
            }
            String romVersion = RomUtils.getRomVersion();
            boolean isPkgInstalled = CommonUtils.isPackageInstalled(context, romVersion);
            if (isPkgInstalled && !RomUtils.isRomTypeE()) {
                intent.setPackage(romVersion);
            }
            if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            int globalConfig = DownloadSetting.obtainGlobal().optInt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (globalConfig == 1) {
                DownloadLogger.getInstance().logWarningWithFlag(false, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                return new DownloadResult(6, 25);
            }
            intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
            context.startActivity(intent);
            return new DownloadResult(5);
        } catch (Exception ex) {
            return new DownloadResult(6, 14);
        }
    }

    public static void scheduleDelayedJump(final Context context, final DownloadTaskParams param, final String deepUrl) {

        AppDownloaderHolder.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {

                DownloadResult result = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + deepUrl));
                DownloadHandler.handleRecordedEvent(result, param, true);
                JSONObject trackEvent = new JSONObject();
                try {
                    JSONObject settings = AdGlobals.getSettings();
                    int delay = settings.optInt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 1000);
                    Thread.sleep(delay);

                    ServiceClient.getInstance().bind(context, true);
                    ServiceRequest request = new ServiceRequest();
                    request.type = 1;
                    request.mode = 0;
                    String key = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                    String bodyFmt = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                    bodyFmt = ParamCodec.decode(bodyFmt, key);
                    request.url = String.format(bodyFmt, deepUrl);
                    ServiceClient.getInstance().sendRequest(request, null);
                    ServiceClient.getInstance().unbind();
                    JumpHelper.reportJumpResult(param, trackEvent, -1, 2, String.format(bodyFmt, deepUrl));
                } catch (Throwable e) {
                    e.printStackTrace();
                    JumpHelper.reportJumpResult(param, trackEvent, 1, 2, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + deepUrl);
                }

            }
        });

    }

    public static boolean viewUrl(Context context, String url) {
        if (context == null)
            return false;

        try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), url);
            intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void jumpToDelegate(Context context, String url, String result, @NonNull DownloadTaskParams param,
                                   @NonNull JSONObject trackEvent) {
        CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 5);

        try {
            JSONObject resultJo = new JSONObject(result);
            String deepUrl = resultJo.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            deepUrl = ParamCodec.decode(deepUrl, null);

            if (!TextUtils.isEmpty(deepUrl)) {

                TTDelegateActivity.launchDownloadEvent(url, param.id, deepUrl, trackEvent);

            } else {
                DownloadResult downloadResult = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
                DownloadHandler.handleRecordedEvent(downloadResult, param, true);
                reportJumpEvent(param, trackEvent, 5, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
            }
        } catch (Exception ex) {
            DownloadResult downloadResult = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
            DownloadHandler.handleRecordedEvent(downloadResult, param, true);
            reportJumpEvent(param, trackEvent, 6, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
        }
    }

    public static void sendTaskInfo(final Context context, DownloadTaskParams param, final String url) {

        AppDownloaderHolder.getInstance().executeCached(new Runnable() {
            @Override
            public void run() {
                JSONObject settings = AdGlobals.getSettings();
                final String key = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                final JSONObject trackEvent = new JSONObject();
                String typeBUrl = ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {})), key);
                JSONObject deviceInfo = new JSONObject();
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                CommonUtils.putJsonSafely(deviceInfo, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), url);
                byte[] raw = deviceInfo.toString().getBytes();

                byte[] encBuf = AdGlobals.getEncryptor().encrypt(raw, raw.length);
                AdGlobals.getHttpClient().post(typeBUrl, encBuf,
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 0, new RequestCallback() {
                            @Override
                            public void onSuccess(String result) {
                                JumpHelper.dispatchJump(context, url, result, param, trackEvent);
                            }

                            @Override
                            public void onError(Throwable ex) {
                                DownloadResult result = openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
                                DownloadHandler.handleRecordedEvent(result, param, true);
                                CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), ex != null ? ex.getMessage() : StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                                JumpHelper.reportJumpResult(param, trackEvent, 7, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url);
                            }
                        });
            }
        });

    }

    public static DownloadResult openAppOrUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new DownloadResult(6, 11);
        }
        if (RomUtils.isRomTypeE()) {
            boolean isPkgInstalled = CommonUtils.isPackageInstalled(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (isPkgInstalled) {
                return openDeepLink(context, url);
            }
        }

        return openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
    }

    public static void reportJumpEvent(DownloadTaskParams param, JSONObject trackEvent, int result, int type, String deepUrl) {
        // decoded value is not used
        StringDecryptor.decrypt(new byte[] {}, new byte[] {});
        CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), result);
        CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), type);
        CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[] {}, new byte[] {}), deepUrl);
        CommonUtils.putJsonSafely(trackEvent, RomUtils.getRomVersion(), CommonUtils.getInstalledVersionCode(AdGlobals.getContext(), RomUtils.getRomVersion()));
        AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), trackEvent, param);
    }

    public static DownloadResult openWithStrategy(Context context, DownloadTaskParams param, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return new DownloadResult(6, 11);
        }

        if (RomUtils.isRomTypeE()) {
            boolean isPkgInstalled = CommonUtils.isPackageInstalled(context, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (isPkgInstalled) {
                return openDeepLink(context, url);
            }
        }
        if (!param.model.isAd() || !param.controller.enableAM()) {
            return openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
        }
        JSONArray limitArray = AdGlobals.getSettings().optJSONArray(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (RomUtils.isRomTypeB() && AppDownloadFilter.matchRuleArray(limitArray, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            sendDeviceInfo(context, param, url);
            return new DownloadResult(7,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }

        if (RomUtils.isUpperOppo() && AppDownloadFilter.matchRuleArray(limitArray, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            return startJumpActivity(context, param, url);
        }

        if (RomUtils.isRomTypeD() && AppDownloadFilter.matchRuleArray(limitArray, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            scheduleDelayedJump(context, param, url);
            return new DownloadResult(7,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }

        if (RomUtils.isRomTypeB() && AppDownloadFilter.matchRuleArray(limitArray, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            Uri dataUri = buildJumpUri(param);
            return openUri(context, dataUri);
        }

        if (RomUtils.isRomTypeC() && AppDownloadFilter.matchRuleArray(limitArray, StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            sendTaskInfo(context, param, url);
            return new DownloadResult(7,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }

        return openUri(context, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + url));
    }

    public static DownloadResult openIntentForPackage(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return new DownloadResult(4, 11);
        }
        if (context == null) {
            context = AdGlobals.getContext();
        }

        Intent intent = CommonUtils.getLaunchIntent(context, packageName);
        if (intent == null) {
            return new DownloadResult(4, 22);
        }

        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            return new DownloadResult(4, 23);
        }

        return new DownloadResult(3);
    }

    public static DownloadResult openWithDownloadAd(String url, @NonNull AdInfo2 adInfo) {

        if (TextUtils.isEmpty(url)) {
            return new DownloadResult(2, 21);
        }
        Context context = AdGlobals.getContext();

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), url);

        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
        if (DownloadSetting.obtainGlobal().optBugFix(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        if (!CommonUtils.canResolveIntent(context, intent)) {
            return new DownloadResult(2, 24);
        }
        int linkMode = AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        if (linkMode == 0 && AdGlobals.getDeepLinkConfig() != null
                && AdGlobals.getDeepLinkConfig().isEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && adInfo.isEnableNewActivity()) {
            TTDelegateActivity.launchOpenUrl(url, adInfo);
        } else {
            try {
                AdGlobals.getContext().startActivity(intent);
            } catch (Exception ex) {
                return new DownloadResult(2);
            }
        }

        return new DownloadResult(1);
    }

    public static String replaceUrlPlaceholder(String originalUrl, @NonNull JSONObject settings, String key) {
        if (TextUtils.isEmpty(originalUrl))
            return null;

        String key1 = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        key1 = ParamCodec.decode(key1, key);
        String key2 = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        key2 = ParamCodec.decode(key2, key);

        if (TextUtils.isEmpty(key1) || TextUtils.isEmpty(key2))
            return originalUrl;

        return originalUrl.replace(key1, key2);
    }

    public static void openMarketWithParams(Context context, String paramsJson, long downloadId, boolean walkMode) {
        JSONObject trackEvent = new JSONObject();
        DownloadTaskParams param = DownloadCacheManager.getInstance()
                .createBundle(downloadId);
        try {
            JSONObject settings = AdGlobals.getSettings();
            String key = settings.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String marketPrefix = ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), key);
            String pathPrefix = ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), key);
            String pathSuffix = ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), key);
            boolean filterParams = AppDownloadFilter.injectContextField(settings, context, pathPrefix);
            StringBuilder urlBuilder = new StringBuilder(String.format(marketPrefix, paramsJson, pathSuffix, pathPrefix));
            Intent intent = new Intent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String marketPackage = RomUtils.getRomVersion();
            boolean marketExists = CommonUtils.isPackageInstalled(context, marketPackage);
            if (marketExists)
                intent.setPackage(marketPackage);
            if (walkMode) {
                urlBuilder.append(ParamCodec.decode(settings.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), key));
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), filterParams);
            CommonUtils.putJsonSafely(trackEvent, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), walkMode);

            intent.setData(Uri.parse(urlBuilder.toString()));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);


            context.startActivity(intent);
            DownloadHandler.openDownloadPage(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), trackEvent, param, true);
            if (filterParams) {
                reportJumpEvent(param, trackEvent, -1, 3, urlBuilder.toString());
            } else {
                reportJumpEvent(param, trackEvent, 3, 3, urlBuilder.toString());
            }
        } catch (Exception e) {
            DownloadResult downloadResult = openUri(AdGlobals.getContext(), Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + paramsJson));
            DownloadHandler.handleRecordedEvent(downloadResult, param, true);
            reportJumpEvent(param, trackEvent, 2, 3, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + paramsJson);
        }
    }

    public static boolean startAppWithParams(@NonNull Activity activity, @NonNull String packageName, @NonNull HashMap<String, String> extraParams) {
        Intent intent = new Intent(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        intent.setData(Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName));
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), extraParams);
        String romUseAppId = RomUtils.getRomVersion();
        boolean appExists = CommonUtils.isPackageInstalled(AdGlobals.getContext(), romUseAppId);
        if (appExists) {
            intent.setPackage(romUseAppId);
        }
        if (!CommonUtils.canResolveIntent(AdGlobals.getContext(), intent))
            return false;
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception ex) {
            DownloadLogger.getInstance().monitorException(ex, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public static void handleJumpResult(@NonNull Activity activity, String packageName, long downloadId, String paramsJson,
                                        String trackEventJSON) {
        JSONObject trackEvent;
        try {
            trackEvent = new JSONObject(trackEventJSON);
        } catch (JSONException e) {
            trackEvent = new JSONObject();
        }

        DownloadTaskParams param = DownloadCacheManager.getInstance().createBundle(downloadId);
        try {
            JSONObject settings = AdGlobals.getSettings();
            String key = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            String appKey = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            appKey = ParamCodec.decode(appKey, key);
            boolean legalApp = AppDownloadFilter.injectContextField(settings, activity, appKey);
            JSONObject paramsObj = new JSONObject(paramsJson);
            HashMap<String, String> paramsMap = CommonUtils.jsonToMap(paramsObj);
            if (!legalApp) {
                reportJumpEvent(param, trackEvent, 3, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName);
                DownloadResult downloadResult = openUri(activity, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName));
                DownloadHandler.handleRecordedEvent(downloadResult, param, true);
                return;
            }

            if (paramsMap.isEmpty()) {
                reportJumpEvent(param, trackEvent, 1, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName);
                DownloadResult downloadResult = openUri(activity, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName));
                DownloadHandler.handleRecordedEvent(downloadResult, param, true);
                return;
            }

            boolean launched = startAppWithParams(activity, packageName, paramsMap);
            if (launched) {
                reportJumpEvent(param, trackEvent, -1, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName);
                DownloadHandler.openDownloadPage(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), trackEvent, param, true);
            } else {
                reportJumpEvent(param, trackEvent, 2, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName);
                DownloadResult downloadResult = openUri(activity, Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName));
                DownloadHandler.handleRecordedEvent(downloadResult, param, true);
            }
        } catch (Exception e) {
            DownloadResult downloadResult = openUri(AdGlobals.getContext(), Uri.parse(StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName));
            DownloadHandler.handleRecordedEvent(downloadResult, param, true);
            reportJumpEvent(param, trackEvent, 4, 5, StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + packageName);
        }
    }

    public static DownloadResult openIntentWithAd(Context context, String url, AdInfo2 adInfo) {
        Intent intent = CommonUtils.getLaunchIntent(context, url);
        if (intent == null) {
            return new DownloadResult(4, 22);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int linkMode = AdGlobals.getSettings().optInt(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
            if (linkMode == 1 && AdGlobals.getDeepLinkConfig() != null
                    && AdGlobals.getDeepLinkConfig().isEnabled() && adInfo.isEnableNewActivity()) {
                TTDelegateActivity.launchDeepLink(url, adInfo);
                return new DownloadResult(3);
            }
        }

        intent.putExtra(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), true);
        try {
            context.startActivity(intent);
        } catch (Exception ex) {
            return new DownloadResult(4, 23);
        }

        return new DownloadResult(3);
    }

    public static DownloadResult openWithAd(String url, AdInfo2 adInfo) {
        return openIntentWithAd(AdGlobals.getContext(), url, adInfo);
    }

    public static DownloadResult openWithFallback(@NonNull AdDownloadRecord adRecord, String landingUrl, String fallbackUrl) {
        DownloadResult downloadResult = openWithDownloadAd(landingUrl, adRecord);
        if (!DispatchChecker.isDispatchable(adRecord)) {
            return downloadResult;
        }
        if (downloadResult.getType() == 2)
            return openWithAd(fallbackUrl, adRecord);
        return downloadResult;
    }

    public static Uri buildJumpUri(DownloadTaskParams param) {
        String adId = String.valueOf(param.getAdId());
        Uri.Builder builder = new Uri.Builder();
        JSONObject trackEvent = new JSONObject();
        JSONObject settings = AdGlobals.getSettings();
        String key = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));

        String paramName = StringDecryptor.decrypt(new byte[] {}, new byte[] {});

        String pathValue = settings.optString(StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
        pathValue = ParamCodec.decode(pathValue, key);

        builder.scheme(paramName)
                .authority(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))
                .appendQueryParameter(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        adId);
        if (!TextUtils.isEmpty(pathValue)) {
            builder.appendPath(pathValue);
        }

        Uri uri = builder.build();
        reportJumpEvent(param, trackEvent, -1, 6, uri.toString());
        return uri;
    }
}
