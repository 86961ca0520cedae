/*
 * Shows a multi-coloured headline and two tappable options, then moves on to another fragment when
 * either option is tapped or when a timer runs out. initView writes the headline into firstText,
 * wires throttled clicks on thirdText and secondText, and sends one report. onResume posts
 * dismissRunnable on the main handler, and onPause and onDestroyView cancel it, so the countdown
 * runs only while the screen is resumed. A tap and the timer both reach closeIfHost, which asks a
 * FragmentHost activity to showOtherFragment. A tap also highlights the chosen option and cancels
 * the timer first.
 */
package app.client.core.module.ui.onboarding.screens;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import defPackage.FragmentHost;

import com.blankj.utilcode.util.SpanUtils;
import com.viewkit.ui.ext.ViewClicks;

import app.common.core.base.ViewBindingFragment;
import app.core.common.support.util.MainHandlerHolder;
import app.ui.splash.progress.StringDecryptor;
import core.runtime.base.config.settings.AppConfig;
import app.client.core.module.databinding.TextBinding;
import app.core.platform.features.reporting.BasicPayload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import trade.cleanup.matrices.paidguide.R;

public final class DualChoiceFragment
        extends ViewBindingFragment<TextBinding> {
    public static final Companion companion =
            new DualChoiceFragment.Companion(null);
    public Map<Integer, View> views = new LinkedHashMap();
    /**
     * One shared Runnable instance is needed because removeCallbacks cancels only the exact object
     * that was posted.
     */
    public final Runnable dismissRunnable =
            () -> DualChoiceFragment.autoClose(this);

    public static final void closeFromClick(DualChoiceFragment fragment) {
        fragment.closeIfHost();
    }

    /**
     * Static bridge for the click handlers. true, false highlights thirdText; false, true
     * highlights secondText.
     */
    public static final void applyState(
            DualChoiceFragment fragment,
            Activity activity,
            TextBinding binding,
            boolean first,
            boolean second
    ) {
        fragment.applyButtonStyles(activity, binding, first, second);
    }

    /**
     * Gives the anonymous click handlers the same Runnable that onResume posted, so cancelling it
     * works.
     */
    public static final Runnable getDismissRunnable(DualChoiceFragment fragment) {
        return fragment.dismissRunnable;
    }

    /**
     * dismissRunnable ends here, so expiry leaves the screen the same way a tap does.
     */
    public static final void autoClose(DualChoiceFragment fragment) {
        fragment.closeIfHost();
    }

    @Override
    public TextBinding inflateBinding(LayoutInflater inflater,
                                          ViewGroup container) {
        return TextBinding.inflate(inflater);
    }

    public final void closeIfHost() {
        // A detached fragment has a null activity, which fails instanceof, so nothing happens and
        // no exception is thrown.
        if (getActivity() instanceof FragmentHost) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                throw new NullPointerException(
                        StringDecryptor.decrypt(
                                new byte[]{}, new byte[]{}));
            } else {
                ((FragmentHost) activity).showOtherFragment();
            }
        }
    }

    @Override
    public void initView(TextBinding vb, Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Colours need a context. Without an activity, initView returns before setting text, click
        // handlers or the report.
        if (activity == null) {
            return;
        }
        // Five segments in all: one on the first line, then four on the second. The second-line
        // segments alternate textPrimary, textAccent, textPrimary, textAccent, and each is 34 dp.
        SpanUtils tipBuilder =
                SpanUtils.with(vb.firstText);
        // SpanUtils applies each style setter to the segment appended just before it, so every
        // append comes before its colour and size calls.
        tipBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tipBuilder.setForegroundColor(
                ContextCompat.getColor(activity, R.color.textPrimary));
        tipBuilder.setFontSize(
                34,
                true
        );
        // The line break follows the first segment only. Everything after it stays on the second
        // line.
        tipBuilder.appendLine();
        tipBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tipBuilder.setForegroundColor(
                ContextCompat.getColor(activity, R.color.textPrimary));
        tipBuilder.setFontSize(
                34,
                true
        );
        tipBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tipBuilder.setForegroundColor(
                ContextCompat.getColor(activity, R.color.textAccent));
        tipBuilder.setFontSize(
                34,
                true
        );
        tipBuilder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tipBuilder.setForegroundColor(
                ContextCompat.getColor(activity, R.color.textPrimary));
        tipBuilder.setFontSize(
                34,
                true
        );
        tipBuilder.append(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        tipBuilder.setForegroundColor(
                ContextCompat.getColor(activity, R.color.textAccent));
        tipBuilder.setFontSize(
                34,
                true
        );
        // create() commits the last pending segment and sets the assembled text on firstText.
        tipBuilder.create();
        // Restyle first, then cancel the pending auto-close, then close. Cancelling first prevents
        // a second closeIfHost later when the delay expires.
        ViewClicks.onThrottledClick(vb.thirdText, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                DualChoiceFragment.applyState(DualChoiceFragment.this, activity, vb, true, false);
                MainHandlerHolder.getMainHandler().removeCallbacks(DualChoiceFragment.getDismissRunnable(DualChoiceFragment.this));
                DualChoiceFragment.closeFromClick(DualChoiceFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);
        ViewClicks.onThrottledClick(vb.secondText, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                DualChoiceFragment.applyState(DualChoiceFragment.this, activity, vb, false, true);
                MainHandlerHolder.getMainHandler().removeCallbacks(DualChoiceFragment.getDismissRunnable(DualChoiceFragment.this));
                DualChoiceFragment.closeFromClick(DualChoiceFragment.this);
                return Unit.INSTANCE;
            }
        }, 1, null);
        // Reported once for each time the view is set up, not again on resume.
        BasicPayload payload = new BasicPayload();
        String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        payload.label(label);
        payload.createReporter().report();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MainHandlerHolder.getMainHandler()
                .removeCallbacks(this.dismissRunnable);
        this.clearViewCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        MainHandlerHolder.getMainHandler()
                .removeCallbacks(this.dismissRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The configured value is in seconds; the screen closes itself after it unless a choice is made.
        long delayMillis = AppConfig.instance.getRetryBackoff() * (long) 1000;
        MainHandlerHolder.getMainHandler()
                .postDelayed(this.dismissRunnable, delayMillis);
    }

    /**
     * Always sets both options, so the option not chosen is reset to bgDefault and textDefault.
     * Passing false, false clears both highlights.
     */
    public final void applyButtonStyles(
            Activity activity,
            TextBinding vb,
            boolean isThirdSelected,
            boolean isSecondSelected
    ) {
        vb.thirdText.setBackground(ContextCompat.getDrawable(activity,
                isThirdSelected ? R.drawable.bgSelected : R.drawable.bgDefault));
        vb.thirdText.setTextColor(ContextCompat.getColor(activity,
                isThirdSelected ? R.color.textSelected : R.color.textDefault));
        vb.secondText.setBackground(ContextCompat.getDrawable(activity,
                isSecondSelected ? R.drawable.bgSelected : R.drawable.bgDefault));
        vb.secondText.setTextColor(ContextCompat.getColor(activity,
                isSecondSelected ? R.color.textSelected : R.color.textDefault));
    }

    public void clearViewCache() {
        // Empties the cached views. onDestroyView calls it after removing the timer callback.
        this.views.clear();
    }


    /**
     * create() returns a new instance with no arguments.
     */
    public static final class Companion {
        public Companion() {
        }

        public final DualChoiceFragment create() {
            return new DualChoiceFragment();
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
