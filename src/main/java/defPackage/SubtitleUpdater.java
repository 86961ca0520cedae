/*
 * Refreshes the skip text of SplashActivity4 on each countdown tick. invoke unboxes the Number it
 * receives into a long. onTick then writes the activity's current label, a separator string, that
 * value and a suffix string into subtitleText.
 */
package defPackage;

import app.core.ui.feature.databinding.LottieBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// Countdown tick callback that refreshes the skip button text.
public final class SubtitleUpdater extends Lambda implements Function1 {
    public final LottieBinding binding;
    public final SplashActivity4 activity;

    @Override
    public Object invoke(Object o) {
        // The tick argument must be a Number, or the cast fails; its fractional part, if any, is
        // dropped by longValue.
        onTick(((Number) o).longValue());
        return Unit.INSTANCE;
    }

    public final void onTick(long remaining) {
        binding.subtitleText.setText(SplashActivity4.getLabel(activity) + StringDecryptor.decrypt(new byte[]{-99, 87}, new byte[]{-67, 127}) + remaining
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{21, 114}));
    }

    public SubtitleUpdater(LottieBinding binding, SplashActivity4 activity) {
        super(1);
        this.binding = binding;
        this.activity = activity;
    }
}
