/*
 * Splash screen that plays an animation, shows the device brand and model, and counts down before
 * moving on. A SecondsCountDown ticks every second: SubtitleUpdater rewrites the skip text on each
 * tick, and FinishCallback reports an event and calls proceed when time runs out. The skip click
 * and the back key cancel the timer before calling proceed. proceed chooses the next step from
 * FeatureGate. With the gate open it updates StatusLiveData and either loads ads with parameters
 * or opens VipPurchaseActivity; otherwise it picks among ads, VipPurchaseActivity2, a UserSession
 * configure call and PurchaseActivity. Every branch ends by finishing this activity with a
 * transition.
 */
package defPackage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import common.ui.window.style.WindowStyler;
import com.viewkit.ui.ext.ViewClicks;

import app.core.platform.features.reporting.BasicPayload;
import app.common.core.base.ViewBindingActivity;
import app.core.common.config.state.Status;
import app.core.common.config.state.StatusLiveData;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;
import app.core.ui.feature.databinding.LottieBinding;
import app.core.base.feature.util2.SecondsCountDown;
import app.core.base.feature.util2.SettingsHolder;
import core.runtime.base.config.settings.AppConfig;
import app.main.common.feature.ads.AdManager;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public final class SplashActivity4 extends ViewBindingActivity<LottieBinding> {
    /**
     * Integer extra read in initView, 0 when absent; proceed forwards it as a string to
     * AdManager.loadAds or as an extra to whichever purchase screen it opens.
     */
    public int type;
    /**
     * Null until initView creates it, which is why the skip click and onBackPressed check it
     * before calling cancel.
     */
    public SecondsCountDown timer;

    public SplashActivity4() {
        new LinkedHashMap<>();
    }

    // Static accessors used by the countdown and click callbacks.
    public static final String getLabel(SplashActivity4 activity) {
        return activity.computeLabel();
    }

    public static final void callProceed(SplashActivity4 activity) {
        activity.proceed();
    }

    public static final SecondsCountDown getTimer(SplashActivity4 activity) {
        return activity.timer;
    }

    /**
     * Chooses between two label strings by isShowRewardedAdButton. SubtitleUpdater calls this on
     * every tick, so a change in the gate shows up on the next tick.
     */
    public final String computeLabel() {
        return FeatureGate.LOCATOR.getFeatureGate().isShowRewardedAdButton()
                ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public LottieBinding inflateBinding(LayoutInflater inflater) {
        return LottieBinding.inflate(inflater);
    }

    @SuppressLint("")
    @Override
    public void initView(LottieBinding binding, Bundle savedInstanceState) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);

        type = getIntent().getIntExtra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), 0);

        binding.animationView.playAnimation();
        TextView titleView = binding.titleText;
        // Upper-casing with Locale.ROOT keeps the result independent of the device language; the
        // title reads BRAND-MODEL.
        String brand = Build.BRAND.toUpperCase(Locale.ROOT);
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        titleView.setText(brand + "-" + Build.MODEL);

        // The countdown runs one second longer than the configured read timeout; for example, a
        // timeout of 3000 gives a 4000 ms countdown that ticks every 1000 ms.
        final long countDownMillis = 1000L + AppConfig.instance.getReadTimeout();

        // Runs when the countdown ends: reports the event and moves on.
        final class FinishCallback extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                onFinish();
                return Unit.INSTANCE;
            }

            public final void onFinish() {
                BasicPayload payload = new BasicPayload();
                payload.name(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payload.createReporter().report();
                SplashActivity4.callProceed(SplashActivity4.this);
            }

            public FinishCallback() {
                super(0);
            }
        }
        // The tick callback gets the binding so it can write into subtitleText, and both callbacks
        // keep a reference to this activity.
        timer = new SecondsCountDown(countDownMillis, 1000L, new SubtitleUpdater(binding, this), new FinishCallback());
        SecondsCountDown secondsCountDown = timer;
        if (secondsCountDown != null) {
            secondsCountDown.start();
        }

        // Skip button: stops the countdown, reports the event and moves on.
        final class SkipClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                // Cancelling before proceed stops the running countdown from reaching its end
                // after the activity has already moved on.
                CountDownTimer countDownTimer = SplashActivity4.getTimer(SplashActivity4.this);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                BasicPayload payload = new BasicPayload();
                payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                payload.label(StringDecryptor.decrypt(new byte[]{},
                        new byte[]{}));
                payload.createReporter().report();
                SplashActivity4.callProceed(SplashActivity4.this);
            }

            public SkipClickListener() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.subtitleText, 0L, new SkipClickListener(), 1, null);

        // This report is sent once per initView, whichever way the screen is later left.
        BasicPayload reportPayload = new BasicPayload();
        reportPayload.extra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}));
        reportPayload.createReporter().report();
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly. It acts like the skip button, but sends no
        // report.
        SecondsCountDown secondsCountDown = timer;
        if (secondsCountDown != null) {
            secondsCountDown.cancel();
        }
        proceed();
    }

    public final void proceed() {
        // SettingsHolder is started before any branch, so it runs on every path that follows.
        SettingsHolder.INSTANCE.start();
        if (FeatureGate.LOCATOR.getFeatureGate().isGateOpen()) {
            // With the gate open, the launcher VIP state is set to 1 and a Status of type 10 is
            // pushed before choosing between ads and VipPurchaseActivity.
            FeatureGate.LOCATOR.getFeatureGate().setLauncherVipState(1);
            StatusLiveData.INSTANCE.update(new Status(10, false, 2, null));
            if (AdManager.INSTANCE.isSplashReady()) {
                HashMap<String, String> params = new HashMap<>();
                params.put(StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}), StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}));
                // The ad parameter depends on the current status type: 20 or 21 take the first key
                // and value pair. Anything else, including a null status, takes a key whose value
                // is chosen by isShowRewardedAdButton.
                Status cur = StatusLiveData.INSTANCE.getCurrent();
                Integer currentType = cur != null ? cur.getType() : null;
                if (currentType != null && currentType.intValue() == 20 || currentType != null && currentType.intValue() == 21) {
                    params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    String key = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    boolean showRewardedAdButton = FeatureGate.LOCATOR.getFeatureGate().isShowRewardedAdButton();
                    byte[] valueBytes = new byte[1];
                    String value;
                    if (showRewardedAdButton) {
                        valueBytes[0] = -126;
                        value = StringDecryptor.decrypt(valueBytes, new byte[]{});
                    } else {
                        valueBytes[0] = 73;
                        value = StringDecryptor.decrypt(valueBytes, new byte[]{});
                    }
                    params.put(key, value);
                }
                // When a status exists, its type is also sent as a string; for example, type 10
                // becomes "10".
                Status status2 = StatusLiveData.INSTANCE.getCurrent();
                if (status2 != null) {
                    params.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(status2.getType()));
                }
                // In this branch the method starts no intent itself; AdManager.loadAds is the only
                // call before the activity finishes.
                AdManager.INSTANCE.loadAds(this, String.valueOf(type), params);
            } else {
                Intent intent = new Intent(this, VipPurchaseActivity.class);
                intent.putExtra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), type);
                startActivity(intent);
            }
            ActivityCompat.finishAfterTransition(this);
        } else {
            // Both flags are read up front, but ready is tested first, so paidVip matters only
            // when ready is false.
            boolean ready = FeatureGate.LOCATOR.getFeatureGate().isReady();
            boolean paidVip = FeatureGate.LOCATOR.getFeatureGate().checkWallPaperSettingsState();
            if (ready) {
                if (AdManager.INSTANCE.isSplashReady()) {
                    AdManager.INSTANCE.loadAds(this, String.valueOf(type), null);
                } else {
                    Intent intent = new Intent(this, VipPurchaseActivity2.class);
                    intent.putExtra(StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}), type);
                    startActivity(intent);
                }
                ActivityCompat.finishAfterTransition(this);
            } else if (paidVip) {
                // Here no ad or purchase screen is started by this method; only
                // UserSession.configure runs before finishing.
                UserSession.locator.get().configure(this, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ActivityCompat.finishAfterTransition(this);
            } else {
                // The fallback mirrors the ready branch, but opens PurchaseActivity instead of
                // VipPurchaseActivity2 when splash ads are not ready.
                if (AdManager.INSTANCE.isSplashReady()) {
                    AdManager.INSTANCE.loadAds(this, String.valueOf(type), null);
                } else {
                    Intent intent = new Intent(this, PurchaseActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(
                            new byte[]{}, new byte[]{}), type);
                    startActivity(intent);
                }
                ActivityCompat.finishAfterTransition(this);
            }
        }
    }
}
