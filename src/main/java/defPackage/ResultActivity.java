/*
 * Shows a themed waiting screen whose style arrives in the launching intent. It colors the
 * background and the rounded panel, adds three status rows, then reveals them one at a time. Each
 * row's status view starts playing after a random delay, and its animation end triggers the next
 * row. After the third row, the screen sets finishRequested, closes itself and opens
 * PolicyActivity with the same style. Until then, back presses and frame taps do nothing. The
 * Lottie view is paused, resumed and cancelled with the activity lifecycle.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.viewkit.ui.ext.ViewClicks;

import app.common.core.base.ViewBindingActivity;
import app.common.core.base.ViewBindingUtils;
import app.core.shared.services.UserSession;
import app.core.module.ui.theme.ColorRef;
import app.core.module.ui.theme.ColorValue;
import app.core.module.ui.theme.DrawableRef;
import app.core.module.ui.theme.ThemeItem;
import app.core.module.ui.theme.ThemeStyle;
import app.core.module.ui.theme.ThemeStyleExtras;
import app.ui.splash.progress.StringDecryptor;
import app.feature.paid.home.databinding.LottieScrollBinding;
import app.feature.paid.home.databinding.RelativeItemBinding;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public final class ResultActivity extends ViewBindingActivity<LottieScrollBinding> {

    /**
     * Shared launcher; callers start this screen through ResultActivity.Companion.start rather
     * than building the intent themselves.
     */
    public static final Launcher Companion = new Launcher(null);

    /**
     * Becomes true only when the last row's animation ends, so finishIfRequested ignores earlier
     * back presses and taps.
     */
    public boolean finishRequested;

    @Override
    public LottieScrollBinding inflateBinding(LayoutInflater inflater) {
        return LottieScrollBinding.inflate(inflater);
    }

    @Override
    public void initView(LottieScrollBinding viewBinding, Bundle savedInstanceState) {
        // When the session reports enabled, setup stops here, leaving no background, rows or click
        // handling, though the lifecycle methods still drive the animation view.
        if (UserSession.locator.get().isEnabled()) {
            return;
        }
        ThemeStyle style = ThemeStyleExtras.fromIntent(getIntent());
        Drawable drawable;
        ThemeItem background = style.getBackground();
        FrameLayout root1 = viewBinding.getRoot();
        // ThemeItem can be a raw color, a color resource or a drawable resource; any other subtype
        // throws instead of leaving the background unset.
        if (background instanceof ColorValue) {
            drawable = new ColorDrawable(((ColorValue) background).getColorValue());
        } else if (background instanceof ColorRef) {
            drawable = new ColorDrawable(ContextCompat.getColor(this, ((ColorRef) background).getColorRes()));
        } else if (background instanceof DrawableRef) {
            drawable = AppCompatResources.getDrawable(this, ((DrawableRef) background).getResId());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        root1.setBackground(drawable);
        // The status bar is made translucent and light first, then padding is applied so content
        // is not drawn under it.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ViewBindingUtils.applyStatusBarPadding(viewBinding);
        // Taps on the frame go through the same gate as the back button.
        ViewClicks.onThrottledClick(viewBinding.frame, 0L, view -> {
            finishIfRequested();
            return Unit.INSTANCE;
        }, 1, null);
        QMUIRoundLinearLayout roundLayout = viewBinding.roundLayout;
        Drawable curBackground = roundLayout.getBackground();
        // The panel's background must be a QMUIRoundButtonDrawable for the cast below; its fill is
        // replaced by the style's primary color.
        if (curBackground == null) {
            throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        ((QMUIRoundButtonDrawable) curBackground).setBgData(ColorStateList.valueOf(style.getPrimaryColor().getColorValue()));
        // Rows are appended in this order, so child indices 0, 1 and 2 used by the reveal chain
        // below match these calls.
        addRow(roundLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), style);
        addRow(roundLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), style);
        addRow(roundLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), style);
        // Reveal the rows one after another, each after a random delay
        revealRowAfterDelay(roundLayout, 0, () -> {
            QMUIRoundLinearLayout roundLayout1 = roundLayout;
            revealRowAfterDelay(roundLayout1, 1, () -> {
                QMUIRoundLinearLayout roundLayout2 = roundLayout;
                revealRowAfterDelay(roundLayout2, 2, () -> {
                    // The chain ends several seconds after setup, so the activity may already be
                    // closing; this check avoids finishing twice or launching PolicyActivity from
                    // a dead screen.
                    if (!isDestroyed() && !isFinishing()) {
                        // The flag is set before finish so a tap arriving meanwhile also finishes
                        // instead of being ignored.
                        finishRequested = true;
                        finish();
                        PolicyActivity.Companion.start(this, style);
                    }
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onBackPressed() {
        finishIfRequested();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so the animation stops while the view is still
        // attached.
        getBinding().animationView.cancelAnimation();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBinding().animationView.pauseAnimation();
    }

    @Override
    public void onStart() {
        super.onStart();
        getBinding().animationView.resumeAnimation();
    }

    /**
     * Central exit gate shared by onBackPressed and the frame click.
     */
    public final void finishIfRequested() {
        if (finishRequested) {
            finish();
        }
    }

    /**
     * Each row starts with its status view invisible and accent colored; adding at the end keeps
     * child index equal to call order.
     */
    public final void addRow(LinearLayout rootView, CharSequence text, ThemeStyle style) {
        RelativeItemBinding itemBinding = RelativeItemBinding.inflate(getLayoutInflater());
        itemBinding.textView.setText(text);
        itemBinding.textView.setTextColor(style.getAccentColor().getColorValue());
        itemBinding.innerView.setVisibility(View.INVISIBLE);
        itemBinding.innerView.setColor(style.getAccentColor().getColorValue());
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.addView(itemBinding.getRoot(), lp);
    }

    public final void revealRowAfterDelay(LinearLayout rootView, int index, Function0<Unit> onEnd) {
        // Rebinds the existing child, so index must point at a row created by addRow; an
        // out-of-range index yields a null child.
        RelativeItemBinding itemBinding = RelativeItemBinding.bind(rootView.getChildAt(index));
        itemBinding.innerView.setVisibility(View.VISIBLE);
        StatusView status = itemBinding.innerView;
        // Only the end callback matters: it runs onEnd, which reveals the next row in initView's
        // chain.
        status.setStateChangedListener(new StatusView.StateChangedListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationEnd() {
                onEnd.invoke();
            }
        });
        status.reset();
        // The delay is drawn from 1000 inclusive to 3000 exclusive milliseconds, so three rows
        // wait roughly 3 to 9 seconds in total before their own animation time.
        long delay = Random.Default.nextLong(1000L, 3000L);
        // Posting on the status view runs the start on the main thread after the delay.
        status.postDelayed(() -> status.setPlaying(true), delay);
    }

    public static final class Launcher {

        public Launcher() {
        }

        public /* synthetic */ Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context, ThemeStyle style) {
            Intent intent = new Intent(context, ResultActivity.class);
            // Starting an activity from a non-activity context requires a new task flag.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            Bundle args = new Bundle();
            // The style goes into the extras that initView reads back with
            // ThemeStyleExtras.fromIntent.
            ThemeStyleExtras.putThemeStyle(args, style);
            intent.putExtras(args);
            context.startActivity(intent);
        }
    }
}
