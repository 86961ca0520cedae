/*
 * Drives a splash screen that first shows either a rotating spinner or an animated progress panel,
 * runs a six-second countdown, and then sends the user on to ads or a purchase screen. initView
 * styles the window and calls initScreen. initScreen picks a display mode from a stored state
 * value, starts the countdown and reports a scan event. The countdown's tick callback rewrites
 * bodyText, and its timeout callback calls navigateNext. A main-thread handler swaps the spinner
 * for the mode-0 progress panel two seconds after the spinner appears. A click on the view with id
 * tër cancels the countdown and navigates at once.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import common.ui.window.style.WindowStyler;

import app.common.core.base.ViewBindingActivity;
import app.core.common.config.state.Status;
import app.core.common.config.state.StatusLiveData;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.ui.feature.databinding.PremiumGuideBinding;
import app.main.common.feature.ads.AdManager;
import app.core.base.feature.util2.SettingsHolder;
import sdk.storage.core.kv.PermissionStatus;
import app.core.base.feature.util2.RandomUtil;
import app.core.base.feature.util2.SecondsCountDownTimer;
import app.core.base.feature.util2.ByteFormatter;


import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.Result;
import kotlin.text.StringsKt;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;

import trade.cleanup.matrices.paidguide.R;

public final class SplashActivity3 extends ViewBindingActivity<PremiumGuideBinding> implements View.OnClickListener {

    /**
     * Created in startCountdown. onClick cancels and nulls it before navigating, so the timeout
     * does not route the user a second time.
     */
    public SecondsCountDownTimer countdownTimer;

    /**
     * Read from the launching intent in initScreen. The gate-open branch of navigateNext passes it
     * to loadAds through String.valueOf, which turns a missing extra into the text "null".
     */
    public String launchSource;
    /**
     * Int extra that defaults to 0. It is forwarded to the purchase activities, and as text to
     * loadAds, in the other navigateNext branches.
     */
    public int launchMode;

    /**
     * Percentage picked at random in mode 0. It is shown in the subtitle and used to size source.
     */
    public int progressPercent;
    /**
     * Byte amount shown in mode 0, equal to total memory times progressPercent divided by 100.
     */
    public long source;

    public final long KILOBYTE = 1024L;
    /**
     * 1024 * 1024 * 1024 = 1073741824 bytes. It is used only to build the fallback results of the
     * memory getters.
     */
    public final long GIGABYTE = ((1024L * KILOBYTE) * KILOBYTE);

    /**
     * Null until showLoadingSpinner runs, which is why cancelSpinner checks it first.
     */
    public ObjectAnimator spinnerAnimator;

    public Handler handler;

    public SplashActivity3() {
        super();
        // Replaces the loading spinner with the progress view once the delayed message arrives
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                stopSpinner(SplashActivity3.this);
                // Runs on the main thread, which the view changes in updateProgress need. It stops
                // the spinner and shows the progress panel in mode 0 with a random value from 10
                // to 19.
                updateProgressOf(SplashActivity3.this, RandomUtil.randomInRange(10, 19), 0);
            }
        };
    }

    @Override
    public PremiumGuideBinding inflateBinding(LayoutInflater inflater) {
        return PremiumGuideBinding.inflate(inflater);
    }

    /**
     * These static helpers let the handler and TimeoutCallback reach the instance methods.
     */
    public static final void stopSpinner(SplashActivity3 activity) {
        activity.cancelSpinner();
    }

    public static final void navigateNextFrom(SplashActivity3 activity) {
        activity.navigateNext();
    }

    public static final void updateProgressOf(SplashActivity3 activity, int percent, int mode) {
        activity.updateProgress(percent, mode);
    }

    /**
     * Picks the next screen and always finishes this activity afterwards. When the feature gate is
     * open, it sets the launcher VIP state, posts a status, and then either loads ads with a
     * parameter map or opens VipPurchaseActivity. Otherwise the trial, wallpaper-settings and
     * default branches load ads or open VipPurchaseActivity2, configure the user session, or open
     * PurchaseActivity.
     */
    public final void navigateNext() {
        SettingsHolder.INSTANCE.start();
        if (FeatureGate.LOCATOR.getFeatureGate().isGateOpen()) {
            FeatureGate.LOCATOR.getFeatureGate().setLauncherVipState(1);
            StatusLiveData.INSTANCE.update(new Status(0x0A, false, 2, null));
            if (AdManager.INSTANCE.isSplashReady()) {
                HashMap<String, String> parametersMap = new HashMap<String, String>();
                parametersMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Status status = StatusLiveData.INSTANCE.getCurrent();
                Integer resultStatusType = null;
                if(status != null){
                    resultStatusType = status.getType();
                }
                // && binds tighter than ||, so this reads "type is 0x14 or type is 0x15". The null
                // checks keep the unboxing from throwing.
                if (resultStatusType != null && resultStatusType == 0x14 || resultStatusType != null && resultStatusType == 0x15) {
                    parametersMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    parametersMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), FeatureGate.LOCATOR.getFeatureGate().isShowRewardedAdButton() ? StringDecryptor.decrypt(new byte[]{-30}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{-57}, new byte[]{}));
                }
                Status statusAux = StatusLiveData.INSTANCE.getCurrent();
                if (statusAux != null) {
                    // The current status type is added only when a status exists.
                    parametersMap.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(statusAux.getType()));
                }
                AdManager.INSTANCE.loadAds(this, String.valueOf(this.launchSource), parametersMap);
            } else {
                Intent intent = new Intent(this, VipPurchaseActivity.class);
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.launchMode);
                startActivity(intent);
            }
            ActivityCompat.finishAfterTransition(this);
        } else {
            boolean isTrial = FeatureGate.LOCATOR.getFeatureGate().isReady();
            // Both flags are read up front, but the wallpaper-settings flag matters only when the
            // trial flag is false.
            boolean isSubscribe = FeatureGate.LOCATOR.getFeatureGate().checkWallPaperSettingsState();
            if (isTrial) {
                if (AdManager.INSTANCE.isSplashReady()) {
                    AdManager.INSTANCE.loadAds(this, String.valueOf(this.launchMode), null);
                } else {
                    Intent intent = new Intent(this, VipPurchaseActivity2.class);
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.launchMode);
                    startActivity(intent);
                }
                ActivityCompat.finishAfterTransition(this);
            } else if (isSubscribe) {
                UserSession.locator.get().configure(this, false, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

                ActivityCompat.finishAfterTransition(this);
            } else {
                if (AdManager.INSTANCE.isSplashReady()) {
                    AdManager.INSTANCE.loadAds(this, String.valueOf(this.launchMode), null);
                } else {
                    Intent intent = new Intent(this, PurchaseActivity.class);
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.launchMode);
                    startActivity(intent);
                }
                ActivityCompat.finishAfterTransition(this);
            }
        }
    }

    /**
     * 6000 ms total with a 1000 ms interval. TickCallback receives each remaining value, and
     * TimeoutCallback runs navigateNext when the timer ends.
     */
    public final void startCountdown(PremiumGuideBinding binding) {
        countdownTimer = new SecondsCountDownTimer(
                6000L,
                1000L,
                new TickCallback(binding),
                new TimeoutCallback(binding, this)
        );
        if (countdownTimer != null) {
            countdownTimer.start();
        }
    }

    public final void cancelSpinner() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
    }

    /**
     * From API 23, light mode adds dark status-bar icons and dark mode uses a stable layout. API
     * 19 to 22 gets only the full-screen layout flag, and older versions get no change.
     */
    public final void setFullscreen(boolean light) {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 23) {
            if (light) {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Returns availMem from ActivityManager. Any throwable, including the thrown null-service
     * error, gives 2 GiB (2147483648) instead, so the caller always gets a number.
     */
    public final long getAvailableMemory() {
        try {
            Result.Companion slot = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (systemService != null) {
                ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                return memoryInfo.availMem;
            }
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable th) {
            Result.Companion slot2 = Result.Companion;
            return 2 * GIGABYTE;
        }
    }

    /**
     * Tries ActivityManager totalMem first. If that is not positive or throws, it parses the first
     * line of a file. If that fails too, it returns 4 GiB (4294967296). Every path therefore
     * returns a positive value, which updateProgress relies on when it divides.
     */
    public final synchronized long getTotalMemory() {
        try {
            Result.Companion slot = Result.Companion;
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (systemService != null) {
                ((ActivityManager) systemService).getMemoryInfo(memoryInfo);
                if (memoryInfo.totalMem > 0) {
                    return memoryInfo.totalMem ;
                }
            } else {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable th) {
            Result.Companion slot2 = Result.Companion;
        }
        // Fallback: parse the size in kilobytes from the first line of a file
        try {
            Result.Companion slot3 = Result.Companion;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
            long longValue;
            try {
                // A null line makes toUpperCase throw. The inner catch closes the reader and
                // rethrows, and the outer catch then leads to the 4 GiB fallback.
                String line = bufferedReader.readLine().toUpperCase();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // Two substrings are removed, the rest is trimmed and parsed as kilobytes. For
                // example, "3900000" becomes 3900000 * 1024 = 3993600000 bytes.
                longValue = Long.parseLong(StringsKt.trim(StringsKt.replace(StringsKt.replace(line, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", false), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", false)).toString()) * KILOBYTE;
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            if (longValue > 0) {
                return longValue;
            }
        } catch (Throwable th2) {
            Result.Companion slot4 = Result.Companion;
        }
        return 4 * GIGABYTE;
    }

    /**
     * The stored state chooses the first display. 0 shows the spinner and queues the handler
     * message for 2000 ms later. 1 shows mode 1 at 50 to 59. 2 and any other value show mode 2 at
     * 80 to 89. The countdown starts in every case, so in state 0 it is already running while the
     * spinner plays.
     */
    public final void initScreen(final PremiumGuideBinding binding) {
        setFullscreen(true);
        overridePendingTransition(0, R.anim.ëëhtës);
        launchSource = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        bindClickListeners(binding);
        int savedState = PermissionStatus.getInstance().indexOf(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        if (savedState == 0) {
            showLoadingSpinner(binding);
            handler.sendEmptyMessageDelayed(0, 2000);
        } else if (savedState == 1) {
            updateProgress(RandomUtil.randomInRange(50, 59), savedState);
        } else if (savedState != 2) {
            updateProgress(RandomUtil.randomInRange(80, 89), 2);
        } else {
            updateProgress(RandomUtil.randomInRange(80, 89), savedState);
        }
        startCountdown(binding);
        ScanEvent scanEvent = new ScanEvent();
        scanEvent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        scanEvent.build().report();
    }

    public final void showLoadingSpinner(PremiumGuideBinding binding) {
        binding.iconImage.setVisibility(View.VISIBLE);

        // Glide loads the drawable into the same view that the animator then rotates.
        Glide.with(this).load(R.drawable.tneë).into(binding.iconImage);

        binding.loadingView.setVisibility(View.VISIBLE);
        // One 0 to 360 turn every 600 ms, repeated forever with linear timing, until cancelSpinner
        // stops it.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.iconImage, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0.0f, 360.0f);
        objectAnimator.setDuration(600L);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        this.spinnerAnimator = objectAnimator;
    }

    /**
     * Swaps the spinner views for the progress views and animates both progress widgets to i. It
     * then fills colours and texts for mode 0, 1 or 2, and other modes change no text.
     */
    public final void updateProgress(int i, int mode) {
        // The delayed handler message can arrive after the activity has started closing, so the
        // views are touched only while it is still alive.
        if (!this.isFinishing() && !this.isDestroyed()) {
            if (binding == null){
                return;
            }

            // 8 is View.GONE and 0 is View.VISIBLE.
            binding.iconImage.setVisibility(8);
            binding.loadingView.setVisibility(8);
            binding.logoImage.setVisibility(8);
            binding.progressLabel.setVisibility(0);
            binding.contentPanel.setVisibility(0);
            binding.titleText.setVisibility(0);
            binding.listView.animateValue(i, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            binding.listView.setDuration(800L);
            binding.contentPanel.animateProgress(i, 600);
            if (mode == 0) {
                binding.contentPanel.setProgressColorStart(ContextCompat.getColor(this, R.color.ënrëab));
                binding.contentPanel.setProgressColorEnd(ContextCompat.getColor(this, R.color.emënrek));
                binding.headerText.setText(getString(R.string.eënbk));
                binding.footerText.setText(getString(R.string.eb));
                binding.footerText.setBackground(ContextCompat.getDrawable(this, R.drawable.mkkkts));
                long availableMemory = getTotalMemory();
                long bytes = availableMemory - getAvailableMemory();
                // Used share of memory decides the percent range. With 4294967296 total and
                // 1073741824 available, 3221225472 * 100 / 4294967296 = 75, which is above 70, so
                // the range is 25 to 35. A percent of 30 then gives source = 4294967296 * 30 / 100
                // = 1288490188.
                if ((int) (bytes * 100 / availableMemory) > 70) {
                    // Kotlin IntRange includes both ends, so 25 and 35 can both be picked.
                    progressPercent = RangesKt.random(new IntRange(25, 35), Random.Default);
                } else {
                    progressPercent = RangesKt.random(new IntRange(15, 25), Random.Default);
                }
                source = (availableMemory * progressPercent) / 100;
                String sizeText = ByteFormatter.formatBytesShort(source);
                TextView textView = binding.subtitleText;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getString(R.string.astkketët, sizeText, progressPercent + "%"));
                // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE. The first span colours the first occurrence
                // of sizeText, and the second colours from the percent text to the end. The
                // formatted string must contain both texts, because an indexOf result of -1 would
                // give invalid span bounds.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), StringsKt.indexOf(spannableStringBuilder, sizeText, 0, false), StringsKt.indexOf(spannableStringBuilder, sizeText, 0, false) + sizeText.length(), 34);
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), StringsKt.indexOf(spannableStringBuilder, progressPercent + "%", 0, false), spannableStringBuilder.length(), 34);
                textView.setText(spannableStringBuilder);
            } else if (mode == 1) {
                binding.contentPanel.setProgressColorStart(ContextCompat.getColor(this, R.color.kr));
                binding.contentPanel.setProgressColorEnd(ContextCompat.getColor(this, R.color.tneë));
                binding.headerText.setText(getString(R.string.ëëseët));
                binding.footerText.setText(getString(R.string.ëteëses));
                binding.footerText.setBackground(ContextCompat.getDrawable(this, R.drawable.hasnkkëe));
                // The percent passed into the HTML string resource is a fresh random value from 15
                // to 30, unrelated to the bar value i.
                binding.subtitleText.setText(Html.fromHtml(getString(R.string.hasnkkëe, RandomUtil.randomInRange(15, 30) + "%")));
            } else if (mode == 2) {
                binding.logoImage.setVisibility(8);
                binding.contentPanel.setProgressColorStart(ContextCompat.getColor(this, R.color.hënëmes));
                binding.contentPanel.setProgressColorEnd(ContextCompat.getColor(this, R.color.ëteëses));
                binding.headerText.setText(getString(R.string.bskm));
                binding.footerText.setText(getString(R.string.bakkëkmë));
                binding.footerText.setBackground(ContextCompat.getDrawable(this, R.drawable.astkketët));
                binding.subtitleText.setText(getString(R.string.mkkkts));
                binding.titleText.setText(getString(R.string.hënëmes));
            }
        }
    }


    /**
     * Both views share this activity as listener, but onClick acts only on the id tër.
     */
    public final void bindClickListeners(PremiumGuideBinding binding) {
        binding.logoImage.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
    }


    @Override
    public void initView(final PremiumGuideBinding binding, Bundle savedInstanceState) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        initScreen(binding);
        // launchMode is set after initScreen returns. It is read only in navigateNext, which runs
        // later from the countdown or a click.
        launchMode = getIntent().getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        // A null view yields a null id, so the click is ignored instead of throwing.
        Integer valueOf = (v == null) ? null : Integer.valueOf(v.getId());
        if (valueOf != null && valueOf.intValue() == R.id.tër) {
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            countdownTimer = null;
            navigateNext();
        }
    }
}
