package app.ui.splash.progress;

import android.widget.RelativeLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import defPackage.SplashActivity;

import framework.service.registry.core.ServiceRegistry;

import generated.ui.loading.layout.databinding.LoadingBinding;

public final class StatusBarInset {

    public static final StatusBarInset INSTANCE = new StatusBarInset();

    public final Function1<ServiceRegistry, Unit> getInsetAction() {
        return StatusBarInsetAction.INSTANCE;
    }

    /**
     * Applies the status-bar inset to the supplied binding.
     */
    public final void apply(SplashActivity activity, LoadingBinding binding) {
        common.ui.system.bars.StatusBarHelper.makeTranslucent(activity);
        common.ui.system.bars.StatusBarHelper.setLightMode(activity);
        RelativeLayout root = binding.getRoot();
        root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop() + common.ui.system.bars.StatusBarHelper.getStatusBarHeight(root.getContext()),
                root.getPaddingRight(),
                root.getPaddingBottom()
        );
    }
}
