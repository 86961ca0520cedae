/*
 * Styles the splash screen's status bar and pushes the layout below it, and exposes the registry
 * action that installs the shared resource provider.
 */
package app.ui.splash.progress;

import android.widget.RelativeLayout;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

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
        // The bar becomes translucent with light-mode icons, so content would sit under it without
        // extra padding.
        QMUIStatusBarHelper.translucent(activity);
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
        RelativeLayout root = binding.getRoot();
        // Adds the status-bar height to the existing top padding; calling apply twice adds it
        // twice.
        root.setPadding(
                root.getPaddingLeft(),
                root.getPaddingTop() + QMUIStatusBarHelper.getStatusbarHeight(root.getContext()),
                root.getPaddingRight(),
                root.getPaddingBottom()
        );
    }
}
