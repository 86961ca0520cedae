package defPackage;

import android.view.View;

import app.core.ui.feature.databinding.PremiumGuideBinding;

import huebtuebke.hueb_2;
import huebtuebke.ttuebba.huebnuebmes.uebuebseuebt_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;

public final class TimeoutCallback extends uebuebseuebt_2 implements uebuebhtuebs {

    public final PremiumGuideBinding binding;

    public final SplashActivity3 splash;

    public TimeoutCallback(PremiumGuideBinding binding, SplashActivity3 splash) {
        super(0);
        this.binding = binding;
        this.splash = splash;
    }

    @Override
    public Object invoke() {
        onTimeout();
        return hueb_2.ëëhtës;
    }

    public final void onTimeout() {
        binding.bodyText.setVisibility(View.GONE);
        SplashActivity3.navigateNextFrom(splash);
    }
}
