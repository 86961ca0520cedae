/*
 * Wraps a GroMore splash ad so the app's splash view can show it, read its revenue and creative
 * id, and receive its events. renderSplash installs an SDK listener that passes show, failure,
 * skip, dismiss and click events to the app listener. It then shows the ad in the container and
 * arms a 4-second timeout. The pending timeout runnable is held in a shared field; a successful
 * show or a show failure removes it from the container. If the timeout fires, it reports a failure
 * with code 40052, empties the container and calls load(), which detaches the listener, destroys
 * the ad and clears the field.
 */
package app.ads.mediation.gromore;

import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

import ads.listener.AdKeyPair;
import ads.listener.AdListener;
import ads.listener.KeyValuePair;
import mediation.sdk.ads.core.ResultCode;
import app.lifecycle.tracker.Log2;
import app.splash.config.BaseSplashView;
import app.splash.config.SplashListener;
import app.core.ads.mediation.ecpm.AdSlotType;
import app.core.ads.mediation.ecpm.EcpmHelper;
import app.ads.mediation.network.request.SplashRequest;

/**
 * 开屏广告实现类
 */
public final class SplashAdWrapper extends BaseSplashView<SplashRequest> {

    /**
     * SDK ad owned by this wrapper; load() destroys it.
     */
    public final GMSplashAd splashAd;
    /**
     * Set by startTimeout, read by onAdShow and onAdShowFail to cancel the timeout through the
     * container's removeCallbacks, and cleared by load(). Only the most recently started runnable
     * is kept.
     */
    public Runnable timeoutTask;

    public SplashAdWrapper(GMSplashAd splashAd, SplashRequest splashRequest) {
        super(splashRequest);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.splashAd = splashAd;
    }

    @Override
    public String describe() {
        // Appends the base request and a closing bracket to the parent description.
        return super.describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getInfo().getBaseRequest() + "]";
    }

    @Override
    public String getSlotId() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public Double getRevenue() {
        // Revenue comes from the SDK ad's pre-ecpm value, looked up through EcpmHelper.
        return EcpmHelper.getPreEcpmValue(splashAd);
    }

    @Override
    public String getCreativeId() {
        return EcpmHelper.getAdNetworkRitId(splashAd);
    }


    /**
     * 渲染开屏广告
     * @param adContainerView Ad Render Container
     */
    @Override
    public void renderSplash(ViewGroup adContainerView) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Turns each SDK callback into a log line plus a call on the app listener, which may be
        // null.
        GMSplashAdListener adListener = new GMSplashAdListener() {
            @Override
            public void onAdShow() {
                Log2.INSTANCE.logMessage(getSlotId(), describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getRevenue() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getCreativeId() + ".");
                // Cancelling the pending timeout first stops it from reporting a failure after the
                // ad has already shown; markShown and the impression callback follow.
                Runnable timeoutTask = SplashAdWrapper.this.timeoutTask;
                if (timeoutTask != null) adContainerView.removeCallbacks(timeoutTask);
                markShown();
                AdListener listener = getListener();
                if (listener != null) listener.onAdImpression();
            }

            @Override
            public void onAdShowFail(AdError adError) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                Log2.log(Log2.INSTANCE, getSlotId(), describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getRevenue() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getCreativeId() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adError, null, 4, null);
                // The SDK error code becomes a string and is paired with its message under FAILED;
                // the same object goes to sendResult and to onAdError.
                KeyValuePair result = new KeyValuePair(ResultCode.FAILED, new AdKeyPair(String.valueOf(adError.code), adError.message));
                sendResult(result);
                // This also runs when the timeout itself calls onAdShowFail; removing a runnable
                // that is already running does no harm.
                Runnable timeoutTask = SplashAdWrapper.this.timeoutTask;
                if (timeoutTask != null) adContainerView.removeCallbacks(timeoutTask);
                AdListener listener = getListener();
                if (listener != null) listener.onAdError(result);
            }

            @Override
            public void onAdSkip() {
                Log2.INSTANCE.logMessage(getSlotId(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                SplashListener listener = getListener();
                // A skip is passed to the listener as onSplashShow.
                if (listener != null) listener.onSplashShow();
            }

            @Override
            public void onAdDismiss() {
                Log2.INSTANCE.logMessage(getSlotId(), describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getRevenue() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getCreativeId());
                AdListener listener = getListener();
                // Dismissal does not touch the timeout; it only notifies the listener.
                if (listener != null) listener.onAdDismissed();
            }

            @Override
            public void onAdClicked() {
                Log2.INSTANCE.logMessage(getSlotId(), describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getRevenue() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + getCreativeId());
                // 调用广告点击事件
                handleClick();
                AdListener listener = getListener();
                if (listener != null) listener.onAdClicked();
            }
        };
        // The listener is attached before showAd so that callbacks raised during the show reach
        // it.
        splashAd.setAdSplashListener(adListener);
        adContainerView.removeAllViews();
        Log2.INSTANCE.logMessage(getSlotId(), describe() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adContainerView.isAttachedToWindow() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adContainerView.getVisibility() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adContainerView.isShown() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + adContainerView.getWindowVisibility() + "\n");
        // An attached container gets the ad at once. Otherwise the show is posted to the view's
        // queue, and the timeout starts only after showAd has been called in either branch.
        if (adContainerView.isAttachedToWindow()) {
            // 显示广告
            splashAd.showAd(adContainerView);
            startTimeout(adContainerView, adListener);
        } else {
            adContainerView.post(() -> {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                splashAd.showAd(adContainerView);
                startTimeout(adContainerView, adListener);
            });
        }
    }

    public final void startTimeout(ViewGroup adContainerView, GMSplashAdListener adListener) {
        Log2.INSTANCE.logMessage(getSlotId(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // 添加超时逻辑
        Runnable timeoutRunnable = new Runnable() {
            @Override
            public final void run() {
                Log2.log(Log2.INSTANCE, SplashAdWrapper.this.getSlotId(), Intrinsics.stringPlus(SplashAdWrapper.this.describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})), null, 4, null);
                // The timeout fails the show through the same listener path, so the result is sent
                // and the app listener is notified as for an SDK failure.
                adListener.onAdShowFail(new AdError(40052, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                adContainerView.removeAllViews();
                // Releases the ad after the container has been emptied.
                SplashAdWrapper.this.load();
            }
        };
        // The ad must report a show within 4000 ms, or this runnable fires on the container's
        // thread.
        adContainerView.postDelayed(timeoutRunnable, 4000L);
        // The runnable is stored after it is posted; a later call replaces the reference.
        timeoutTask = timeoutRunnable;
    }

    @Override
    public int getAdFormat() {
        return EcpmHelper.priorityOf(AdSlotType.SPLASH);
    }

    /**
     * 获取 adnSlotName
     */
    @Override
    public String getAdnSlotName() {
        GMAdEcpmInfo ecpmInfo = splashAd.getShowEcpm();
        // Returns null when the SDK has no show-ecpm info yet.
        return ecpmInfo == null ? null : EcpmHelper.resolveAdnSlot(ecpmInfo, AdSlotType.SPLASH);
    }

    @Override
    public boolean isReady() {
        return splashAd.isReady();
    }

    /**
     * 释放广告对象并清除超时任务.
     */
    @Override
    public void load() {
        Log2.log(Log2.INSTANCE, getSlotId(), Intrinsics.stringPlus(describe(), StringDecryptor.decrypt(new byte[]{}, new byte[]{})), null, 4, null);
        // The listener is detached before destroy, so later SDK events no longer reach this
        // wrapper.
        splashAd.setAdSplashListener(null);
        splashAd.destroy();
        // Only the field is cleared here; a runnable already posted to the container is not
        // removed by this method.
        timeoutTask = null;
    }

    public final GMSplashAd getSplashAd() {
        return splashAd;
    }

}
