/*
 * Loads native ads in two ways and reports the outcome to a listener: by requesting ads for a
 * scene through the load manager, or by parsing a JSON response string that was fetched earlier.
 * Both paths wrap each non-null ad template in a NativeAdImpl, and most results and errors are
 * posted to the UI thread. The scene path attaches the scene to each template and registers the
 * ads with the load manager before notifying the listener. The JSON path does neither, and it
 * reports a parse failure on the calling thread.
 */
package com.kwad.components.ad.nativeview;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.check.AdRequestChecker;
import com.kwad.components.core.request.AdRequestListener;
import com.kwad.components.core.request.model.AdRequestParams;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.response.model.AdResultData;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.report.KSLoggerReporter;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.UiThreadUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final public class NativeAdLoader {

    public static void loadNativeAd(final KsScene scene, @NonNull final KsLoadManager.NativeAdListener adListener) {
        SceneImpl sceneImpl = SceneImpl.covert(scene);
        // The checker's answer for this scene is passed on in the request params as the enabled
        // flag.
        boolean enabled = AdRequestChecker.getInstance().isEnabled(sceneImpl, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // 增加原生广告样式
        sceneImpl.setAdStyle(10000);
        KsAdLoadManager.getInstance();
        KsAdLoadManager.loadAd(new AdRequestParams.Builder()
                .impInfo(new ImpInfo(sceneImpl))
                .enabled(enabled)
                .listener(new AdRequestListener() {
            @Override
            public void onSuccess(@NonNull AdResultData resultData) {
                // Null templates are skipped, so the list may be shorter than the response's
                // template list, or empty.
                final List ksNativeAdList = new ArrayList<>();
                KSLoggerReporter.ReportClient.CORE_CONVERT
                        .buildMethodCheck(BusinessType.AD_NATIVE, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .report();
                for (AdTemplate adTemplate : resultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        // Each template keeps the scene it was requested for.
                        adTemplate.mAdScene = sceneImpl;
                        ksNativeAdList.add(new NativeAdImpl(adTemplate));
                    }
                }

                // The list is built on the callback's thread and handed to the UI thread, where
                // the listener is called.
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The ads are added to the load manager before the listener sees them, so
                        // they are already registered when onNativeAdLoad runs.
                        KsAdLoadManager.getInstance().addAds(ksNativeAdList);
                        adListener.onNativeAdLoad(ksNativeAdList);
                    }
                });
            }

            @Override
            public void onError(final int code, final String msg) {
                // The error code and message are forwarded unchanged, on the UI thread.
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), code, msg));
                        adListener.onError(code, msg);
                    }
                });
            }
        }).build());
    }

    /**
     * 解析json数据加载原生广告
     *
     * @param json 预加载的json数据
     */
    public static void loadNativeAd(final String json, @NonNull final KsLoadManager.NativeAdListener adListener) {
        // When the checker is enabled and in mode 1, the method returns without calling the
        // listener at all.
        if (AdRequestChecker.getInstance().isEnabled(null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            if (AdRequestChecker.getInstance().getMode() == 1) {
                return;
            }
        }
        // A null or empty string is reported as DATA_EMPTY without any parsing.
        if (TextUtils.isEmpty(json)) {
            UiThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Logger2.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    adListener.onError(ErrorCode.DATA_EMPTY.errorCode, ErrorCode.DATA_EMPTY.msg);
                }
            });
            return;
        }

        // The call is reported, marked as coming from JSON, before the string is parsed.
        KSLoggerReporter.ReportClient.CORE_CONVERT
                .buildMethodCheck(
                        BusinessType.AD_NATIVE,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .setFromJson(true)
                .report();
        try {
            JSONObject jsonObject = new JSONObject(json);
            final AdResultData resultData = new AdResultData();
            resultData.parseJson(jsonObject);

            // Any result other than 1 counts as a failure, and the response's own result code and
            // error message go to onError.
            if (resultData.result != 1) {
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Logger2.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                        + String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                        resultData.result, resultData.errorMsg));
                        adListener.onError(resultData.result, resultData.errorMsg);
                    }
                });
                return;
            }
            // Templates from this path get no scene attached and are not added to the load
            // manager.
            if (!resultData.isAdResultDataEmpty()) {
                final List ksNativeAdList = new ArrayList<>();
                for (AdTemplate adTemplate : resultData.getAdTemplateList()) {
                    if (adTemplate != null) {
                        ksNativeAdList.add(new NativeAdImpl(adTemplate));
                    }
                }
                KSLoggerReporter.ReportClient.CORE_CONVERT
                        .buildMethodCheck(BusinessType.AD_NATIVE,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .setFromJson(true)
                        .report();
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adListener.onNativeAdLoad(ksNativeAdList);
                    }
                });
            } else {
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the response carries a non-empty testErrorMsg, it replaces the
                        // default DATA_EMPTY message; the code stays DATA_EMPTY.
                        adListener.onError(ErrorCode.DATA_EMPTY.errorCode, TextUtils.isEmpty(resultData.testErrorMsg) ?
                                ErrorCode.DATA_EMPTY.msg : resultData.testErrorMsg);
                    }
                });
            }
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
            // Unlike the other outcomes, a parse failure calls onError directly on the calling
            // thread rather than posting to the UI thread.
            adListener.onError(ErrorCode.PARSE_DATA_ERROR.errorCode, ErrorCode.PARSE_DATA_ERROR.msg);
        }
    }

}
