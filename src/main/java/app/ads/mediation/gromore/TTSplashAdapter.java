/*
 * Loads one GroMore splash ad per run on an Activity and delivers it, wrapped in a
 * SplashAdWrapper, through the run's AdLoadCallback. scheduleJob passes the run's callback to
 * EcpmHelper.whenConfigReady. dispatchOnActivity builds a full-screen slot, keeps the new
 * GMSplashAd in splashAd so cancel can destroy it, and reacts to each SDK outcome. Every outcome
 * is logged with describe(req) and the current isCancelled state. A success that arrives after
 * cancellation is stored instead of delivered, while a failure after cancellation is only logged.
 */
package app.ads.mediation.gromore;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.core.ads.mediation.ecpm.EcpmHelper;
import app.ads.mediation.network.request.BaseRequest;
import app.ads.mediation.network.request.SplashRequest;

import app.ads.mediation.core.AdErrorCode;
import ads.listener.AdKeyPair;
import ads.listener.AdLoadCallback;
import ads.listener.KeyValuePair;
import ads.listener.RetryTask.ActivityRetryTask;

import app.lifecycle.tracker.Cancellable;
import app.lifecycle.tracker.Log2;
import app.splash.config.BaseSplashView;

public final class TTSplashAdapter extends ActivityRetryTask<SplashRequest, BaseSplashView<SplashRequest>> {

    /**
     * Holds the ad created by the latest dispatchOnActivity; it is null before the first dispatch
     * and after cancel.
     */
    public GMSplashAd splashAd;

    @Override
    public Cancellable scheduleJob(Function0<Unit> callback) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Returns the Cancellable from EcpmHelper.whenConfigReady, so the caller can stop the
        // pending callback.
        return EcpmHelper.whenConfigReady(callback);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Reads the field into a local before the null check, then clears it, so a second cancel
        // finds null and does not destroy the same ad again.
        GMSplashAd tmp = splashAd;
        if (tmp != null) tmp.destroy();
        splashAd = null;
    }

    @Override
    public String describe(SplashRequest request) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Appends the base request's string form to the superclass description and closes it with
        // a bracket.
        return super.describe(request) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + request.getBaseRequest() + "]";
    }

    @Override
    public void dispatchOnActivity(
            Activity activity,
            SplashRequest req,
            AdLoadCallback<BaseSplashView<SplashRequest>> callback
    ) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});

        // Each dispatch replaces splashAd, so cancel only reaches the ad from the most recent
        // dispatch.
        final GMSplashAd ad = new GMSplashAd(activity, req.getMediation());
        splashAd = ad;

        int width  = UIUtils.getScreenWidth(activity);
        int height = UIUtils.getScreenHeight(activity);

        // The slot uses the full screen size from UIUtils, turns preloading off, mutes sound with
        // volume 0 and sets a timeout of 15000.
        GMAdSlotSplash slot = new GMAdSlotSplash.Builder()
                .setImageAdSize(width, height)
                .setSplashPreLoad(false)
                .setMuted(true)
                .setVolume(0)
                .setTimeOut(15000)
                .setSplashButtonType(1)
                .setDownloadType(1)
                .setSplashShakeButton(true)
                .build();

        BaseRequest base = req.getBaseRequest();

        // When the request has no base request, null is passed as the request info.
        ad.loadAd(slot, base == null ? null : base.createRequestInfo(), new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
                // A timeout is only logged; neither the callback, logFailure nor store is called
                // here.
                boolean cancelled = TTSplashAdapter.this.isCancelled();
                // mask 4: the third argument takes its default value
                Log2.log(
                        Log2.INSTANCE,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        TTSplashAdapter.this.describe(req) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cancelled
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        null, 4, null
                );
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                boolean cancelled = TTSplashAdapter.this.isCancelled();
                Log2.log(
                        Log2.INSTANCE,
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        TTSplashAdapter.this.describe(req) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cancelled +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + (cancelled ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError + '.',
                        null, 4, null
                );

                // Once the run is cancelled, the failure stops at the log line above and the
                // callback is never told.
                if (cancelled) return;

                // The SDK's numeric code becomes a string and is paired with its message under
                // LOAD_FAILED; the same pair goes to logFailure and to the callback.
                KeyValuePair err = new KeyValuePair(
                        AdErrorCode.LOAD_FAILED,
                        new AdKeyPair(String.valueOf(adError.code), adError.message)
                );
                TTSplashAdapter.this.logFailure(req, err);
                callback.onAdFailedToLoad(err);
            }

            @Override
            public void onSplashAdLoadSuccess() {
                boolean cancelled = TTSplashAdapter.this.isCancelled();
                // The network id and pre-eCPM are read from the loaded ad and used both in the log
                // line and in recordEvent.
                String sdkName = EcpmHelper.getAdNetworkRitId(ad);
                Double ecpm = EcpmHelper.getPreEcpmValue(ad);
                Log2.INSTANCE.logMessage(
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        TTSplashAdapter.this.describe(req) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + sdkName +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ecpm +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + cancelled +
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                                + (cancelled ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                                + '.'
                );

                SplashAdWrapper wrapper = new SplashAdWrapper(ad, req);

                // A load that finishes after cancellation is kept through store rather than
                // dropped; otherwise the event is recorded with false and the wrapper is
                // delivered.
                if (cancelled) {
                    TTSplashAdapter.this.store(req, wrapper);
                } else {
                    TTSplashAdapter.this.recordEvent(req, sdkName, ecpm, false);
                    callback.onAdLoaded(wrapper);
                }
            }
        });
    }

    @Override
    public String getSlotId() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getTag() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
