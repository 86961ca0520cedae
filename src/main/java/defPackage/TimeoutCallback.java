/*
 * Finish callback for the countdown started by SplashActivity3.startCountdown. When invoked, it
 * hides bodyText and then routes the splash onward through navigateNextFrom, which picks the next
 * screen and finishes the activity.
 */
package defPackage;

import android.view.View;

import app.core.ui.feature.databinding.PremiumGuideBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TimeoutCallback extends Lambda implements Function0 {

    public final PremiumGuideBinding binding;

    public final SplashActivity3 splash;

    public TimeoutCallback(PremiumGuideBinding binding, SplashActivity3 splash) {
        super(0);
        this.binding = binding;
        this.splash = splash;
    }

    @Override
    public Object invoke() {
        // Unit.INSTANCE is returned because Function0 must return a value.
        onTimeout();
        return Unit.INSTANCE;
    }

    public final void onTimeout() {
        binding.bodyText.setVisibility(View.GONE);
        SplashActivity3.navigateNextFrom(splash);
    }
}
