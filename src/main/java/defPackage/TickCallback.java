package defPackage;

import app.core.ui.feature.databinding.PremiumGuideBinding;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.mkkkts_2;

public final class TickCallback extends uebuebseuebt_2 implements mkkkts_2 {
    public final PremiumGuideBinding binding;
    public TickCallback(PremiumGuideBinding binding) {
        super(1);
        this.binding = binding;
    }

    @Override
    public Object invoke(Object o) {
        long remaining =  ( (Number) o).longValue();
        updateCountdownText(remaining);
        return hueb_2.ëëhtës;
    }

    public final void updateCountdownText(long remaining) {
        binding.bodyText.setText((remaining + ""));
    }
}
