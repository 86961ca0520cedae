/*
 * Tick listener for SecondsCountDownTimer. Each call unboxes the remaining value as a long and
 * writes it into bodyText as plain digits, so 5 shows as "5".
 */
package defPackage;

import app.core.ui.feature.databinding.PremiumGuideBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class TickCallback extends Lambda implements Function1 {
    public final PremiumGuideBinding binding;
    public TickCallback(PremiumGuideBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object o) {
        // Casting to Number accepts any boxed numeric type the timer passes.
        long remaining =  ( (Number) o).longValue();
        updateCountdownText(remaining);
        return Unit.INSTANCE;
    }

    public final void updateCountdownText(long remaining) {
        binding.bodyText.setText((remaining + ""));
    }
}
