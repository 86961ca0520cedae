/*
 * Shows a guide screen whose left icon closes it and whose right icon flashes from an idle image
 * to an active one. After the right icon's first layout, a main-thread handler waits 1000 ms. A
 * 200 ms view animation then swaps in the active image at its start and counts a round at its end.
 * Until two rounds have run, it waits 800 ms, resets to the idle image and plays again 200 ms
 * later. The handler and the round counter are shared by every step, and onDestroy clears the
 * handler's queued posts.
 */
package trade.battery.matrices.batteryanalysis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.common.core.base.ViewBindingActivity;
import app.core.common.shared.databinding.PermissionGuideBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.battery.matrices.batteryanalysis.R;

public final class BatteryPermissionGuideActivity extends ViewBindingActivity<PermissionGuideBinding> {

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void launch(Context context) {
            Intent intent = new Intent(context, BatteryPermissionGuideActivity.class);
            // NEW_TASK lets the start succeed when the given context is not an activity, such as
            // an application or service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static final Launcher Companion;

    /**
     * Counts finished plays of the animation; it starts at 0 and is only ever incremented, so each
     * activity instance flashes at most twice.
     */
    public int animationRounds;

    /**
     * Tied to the main looper, so every delayed step runs on the UI thread, where the views may be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BatteryPermissionGuideActivity() {
    }

    public static final void closeOnClick(BatteryPermissionGuideActivity batteryPermissionGuideActivity, View view) {
        batteryPermissionGuideActivity.finish();
    }


    // Repeats the frame sequence until it has played twice.
    public static final void onFrameShown(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        // First end: 0 becomes 1, which is under 2, so a replay is posted 800 ms later; second
        // end: 1 becomes 2 and no further post is made.
        batteryPermissionGuideActivity.animationRounds++;
        if (batteryPermissionGuideActivity.animationRounds < 2) {
            batteryPermissionGuideActivity.handler.postDelayed(() -> startFrameLoop(batteryPermissionGuideActivity), 800L);
        }
    }

    public static final void showFrame(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        ImageView imageView = batteryPermissionGuideActivity.binding.iconRight;
        imageView.setImageResource(R.drawable.guide_icon_active);
    }

    public static final Handler getHandler(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        return batteryPermissionGuideActivity.handler;
    }


    @Override // app.common.core.base.ViewBindingActivity
    public PermissionGuideBinding inflateBinding(LayoutInflater layoutInflater) {
        // The passed inflater is ignored; the activity's own inflater is used instead.
        PermissionGuideBinding inflate = PermissionGuideBinding.inflate(getLayoutInflater());
        return inflate;
    }


    @Override // android.app.Activity
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageView imageView = binding.iconRight;
        // Waits for a layout pass before scheduling anything; the listener removes itself first so
        // later layouts do not queue extra animations.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                getHandler(BatteryPermissionGuideActivity.this).postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        BatteryPermissionGuideActivity.animateIcon(BatteryPermissionGuideActivity.this);
                    }
                }, 1000L);
            }
        });
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every runnable still queued on this handler, so no delayed step
        // calls back after destruction.
        this.handler.removeCallbacksAndMessages(null);
    }


    public final void playFadeAnimation() {
        // No property is changed; the animator only gives a 200 ms window whose start swaps the
        // image and whose end advances the round count.
        binding.iconRight.animate()
                .withStartAction(() -> showFrame(this))
                .withEndAction(() -> onFrameShown(this))
                .setDuration(200L)
                .start();
    }

    public static final void runAnimation(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        batteryPermissionGuideActivity.playFadeAnimation();
    }

    public final void startSequence() {
        // Resetting to idle makes the next start action a visible change back to the active image.
        binding.iconRight.setImageResource(R.drawable.guide_icon_idle);
        this.handler.postDelayed(() -> runAnimation(this), 200L);
    }

    public static final void animateIcon(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        batteryPermissionGuideActivity.playFadeAnimation();
    }

    public static final void startFrameLoop(BatteryPermissionGuideActivity batteryPermissionGuideActivity) {
        batteryPermissionGuideActivity.startSequence();
    }

    @Override
    public void initView(PermissionGuideBinding viewBinding, Bundle savedInstanceState) {
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED; only API level 26 skips this call.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(-1);
        }
        setContentView(viewBinding.getRoot());
        viewBinding.iconLeft.setOnClickListener(v -> closeOnClick(this, v));

    }

    static {
        Companion = new Launcher(null);
    }
}
