/*
 * Shows a full-screen icon screen that closes itself only while the user session reports a paid
 * state. The icon click, the back key and a delayed callback timed by UserSession's finish delay
 * all go through finishIfPaid, so none of them finishes the activity while isPaid is false.
 * initView styles the window, wires the click and posts the delay. onDestroy clears pending work
 * on the main handler so the delayed call cannot reach a destroyed activity.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import common.ui.window.style.WindowStyler;
import com.viewkit.ui.ext.ViewClicks;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.MainHandlerHolder;
import app.core.shared.services.UserSession;
import app.core.ui.feature.databinding.IconAnimationBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

public final class AutoFinishActivity extends ViewBindingActivity<IconAnimationBinding> {

    public AutoFinishActivity() {
        new LinkedHashMap<>();
    }

    /**
     * Static bridge for the posted Runnable; like onCloseClicked it only delegates to
     * finishIfPaid.
     */
    public static final void onDelayElapsed(AutoFinishActivity activity) {
        activity.finishIfPaid();
    }

    public static final void onCloseClicked(AutoFinishActivity activity) {
        activity.finishIfPaid();
    }

    @Override
    public IconAnimationBinding inflateBinding(LayoutInflater inflater) {
        return IconAnimationBinding.inflate(inflater);
    }

    @Override
    public void initView(IconAnimationBinding binding, Bundle savedInstanceState) {
        WindowStyler.prepare(this);
        WindowStyler.applyStyle(this);
        
        getIntent().getIntExtra(StringDecryptor.decrypt(
                        new byte[]{}, new byte[]{}), 0);
        
        final class CloseClickListener extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                AutoFinishActivity.onCloseClicked(AutoFinishActivity.this);
            }

            public CloseClickListener() {
                super(1);
            }
        }
        ViewClicks.onThrottledClick(binding.icon, 0L, new CloseClickListener(), 1, null);
        
        // The delay is read once, at setup, so a later change to the session's finish delay does
        // not move the callback already posted.
        long waitTime = UserSession.locator.get().getFinishDelay();
        MainHandlerHolder.INSTANCE.getHandler().postDelayed(() -> onDelayElapsed(this), waitTime);
    }
    
    /**
     * The paid check runs again on each call, so a session that becomes paid later lets the next
     * click or back press close the screen.
     */
    public final void finishIfPaid() {
        if (UserSession.locator.get().isPaid()) {
            finish();
        }
    }
    
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour never runs here.
        finishIfPaid();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message on that handler, not only the
        // delayed finish posted in initView.
        MainHandlerHolder.INSTANCE.getHandler().removeCallbacksAndMessages(null);
    }
}
