/*
 * Loads interstitial ads for a scene and hands them to the caller's listener. loadInterstitialAd
 * first checks that the SDK has finished initializing. It then tags the scene, reports a load
 * start and passes a request with an anonymous AdRequestCallback to KsAdLoadManager. On success
 * the callback reports the raw template count, turns templates into InterstitialAdItem objects and
 * drops those whose material is not ready. It then registers the survivors and delivers them, and
 * every failure goes through the callback's own onError. All listener calls are posted through
 * UiThreadUtils.runOnUiThread.
 */
package com.kwad.components.ad.interstitial;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.interstitial.monitor.InterstitialMaterialMonitor;
import com.kwad.components.ad.interstitial.monitor.InterstitialMonitor;
import com.kwad.components.core.request.AdRequestCallback;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.response.model.AdResultData;
import com.kwad.components.core.tools.LoadSwitchHelper;
import com.kwad.sdk.KsAdSDKImpl;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.config.SdkConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.report.KSLoggerReporter;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.TraceLog;
import com.kwad.sdk.utils.UiThreadUtils;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.List;

public final class InterstitialAdLoader {
    public static void loadInterstitialAd(@NonNull KsScene ksScene, @NonNull final KsLoadManager.InterstitialAdListener interstitialAdListener) {
        // Without a finished init no request is made: the listener gets DATA_EMPTY's code and its
        // message with a suffix, posted to the UI thread, and the method returns.
        if (!KsAdSDKImpl.get().hasInitFinish()) {
            Logger2.e(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            UiThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    interstitialAdListener.onError(ErrorCode.DATA_EMPTY.errorCode, ErrorCode.DATA_EMPTY.msg + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            });
            return;
        }
        SceneImpl sceneImpl = SceneImpl.covert(ksScene);
        final boolean switchEnabled = LoadSwitchHelper.getInstance().isEnabled(sceneImpl, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Request start time, captured so reportRequestSuccess in the callback can measure from
        // it.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // The ad style is set on the scene before the ImpInfo below is built from it.
        sceneImpl.setAdStyle(13);
        InterstitialMonitor.getInstance();
        InterstitialMonitor.reportLoadStart(sceneImpl.getPosId());
        KsAdLoadManager.getInstance().loadAd(new AdLoadRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).setSwitchEnabled(switchEnabled).setCallback(new AdRequestCallback() {
            @Override
            public final void onSuccess(@NonNull AdResultData adResultData, boolean fromCache) {
                final List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
                // An empty list goes through this callback's onError, so the monitor and listener
                // see it like a failed request; a non-empty testErrorMsg on the result replaces
                // the default DATA_EMPTY message.
                if (adTemplateList.isEmpty()) {
                    onError(ErrorCode.DATA_EMPTY.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    TraceLog.record(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        try {
                            // The count is of the raw list, before nulls and unready material are
                            // dropped; an exception thrown by the listener is only logged.
                            interstitialAdListener.onRequestResult(adTemplateList.size());
                        } catch (Throwable th) {
                            Logger2.printStackTraceOnly(th);
                        }
                    }
                });
                InterstitialMonitor.getInstance();
                // The monitor gets the first template of the raw list together with the request
                // start time.
                InterstitialMonitor.reportRequestSuccess((AdTemplate) adTemplateList.get(0), elapsedRealtime, fromCache);
                KSLoggerReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_INTERSTITIAL, StringDecryptor.decrypt(new byte[]{}, new byte[]{})).report();
                final long convertStartTime = SystemClock.elapsedRealtime();
                final List arrayList = new ArrayList();
                // Example: three templates, one null, one with a material URL whose material is
                // not ready while the skip config is off, and one without a material URL, yield
                // one item, though onRequestResult above already got 3.
                for (AdTemplate adTemplate : adTemplateList) {
                    if (adTemplate != null) {
                        if (adTemplate.mAdScene == null) {
                            // Templates without a scene take this request's scene.
                            adTemplate.mAdScene = sceneImpl;
                        }
                        InterstitialAdItem interstitialAdItem;
                        if (!TextUtils.isEmpty(AdInfoHelper.getMaterialUrl(AdTemplateHelper.getAdInfo(adTemplate)))) {
                            boolean materialReady = InterstitialMaterialMonitor.isMaterialReady(adTemplate);
                            // Ads with material are dropped when it isn't ready, unless the config allows them anyway
                            if (!SdkConfig.shouldSkipMaterialCheck() && !materialReady) {
                                continue;
                            }
                            interstitialAdItem = new InterstitialAdItem(sceneImpl, adTemplate);
                        } else {
                            interstitialAdItem = new InterstitialAdItem(sceneImpl, adTemplate);
                        }
                        arrayList.add(interstitialAdItem);
                    }
                }
                // If every template was dropped, the same DATA_EMPTY path as an empty response is
                // taken and nothing is registered.
                if (arrayList.size() == 0) {
                    onError(ErrorCode.DATA_EMPTY.errorCode,
                            TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.DATA_EMPTY.msg : adResultData.testErrorMsg);
                    TraceLog.record(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                InterstitialMonitor.getInstance();
                InterstitialMonitor.reportConvertSuccess((AdTemplate) adTemplateList.get(0), convertStartTime, fromCache);
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // Items are registered with the load manager before the listener receives
                        // the same list, within one UI-thread task.
                        KsAdLoadManager.getInstance().addLoadedAds(arrayList);
                        TraceLog.record(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        interstitialAdListener.onInterstitialAdLoad(arrayList);
                    }
                });
            }

            @Override
            public final void onError(final int code, final String msg) {
                // Shared failure path for request errors and the empty cases above: the monitor
                // gets the code, message and position id at once, while the warning log and
                // listener call run on the UI thread.
                InterstitialMonitor.getInstance();
                InterstitialMonitor.reportLoadError(code, msg, sceneImpl.getPosId());
                UiThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        Logger2.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                .append(String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), Integer.valueOf(code), msg))
                                .toString());
                        interstitialAdListener.onError(code, msg);
                    }
                });
            }
        }).build());
    }
}
