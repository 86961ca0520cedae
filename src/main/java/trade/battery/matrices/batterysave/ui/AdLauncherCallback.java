/*
 * Zero-argument Kotlin callback that holds an activity and a Notifier. When invoked, it calls
 * SaveBatterResultActivity.launchAd with that activity as both target and host, which leads to
 * requestAd and the activity finishing. invoke returns Unit.
 */
package trade.battery.matrices.batterysave.ui;

import app.core.shared.services.Notifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdLauncherCallback extends Lambda implements Function0 {
    public final SaveBatterResultActivity activity;
    public final Notifier notifier;

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        SaveBatterResultActivity activity = this.activity;
        SaveBatterResultActivity.launchAd(activity, activity, notifier);
    }

    public AdLauncherCallback(
            SaveBatterResultActivity activity,
            Notifier notifier) {
        super(0);
        this.activity = activity;
        this.notifier = notifier;
    }
}
