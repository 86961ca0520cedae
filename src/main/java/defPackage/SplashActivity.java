/*
 * Entry screen that first reports a launch event. If PrivacyAgreementRepository says the user
 * already agreed, it starts the startup route at once; otherwise it shows a lazily built
 * ConsentDialog whose two actions are AgreeAndProceedAction and RevokeAndFinishAction.
 * navigateNext picks one of two AdCallback routes from shouldShowSplashAd and keeps it in
 * routeDelegate so onDestroy can forward to it. Both routes end in exitApp, which opens the main
 * page and finishes.
 */
package defPackage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;

import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.shared.services.FeatureGate;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.ConsentDialog;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.PrivacyAgreementRepository;
import app.ui.splash.progress.StatusBarInset;
import app.ui.splash.progress.ProgressPresenter;
import app.ui.splash.progress.StringDecryptor;
import app.ui.splash.progress.ProgressPresenter2;
import app.ui.splash.progress.ProgressPageBase;
import app.ui.splash.progress.AdCallback;
import generated.ui.loading.layout.databinding.LoadingBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

import trade.cleanup.matrices.app.App;
import trade.cleanup.matrices.app.spi.AppVariants;

/**
 * 启动页：已同意隐私协议时直接进入启动流程，否则弹出隐私协议对话框，由用户选择同意或不同意。
 */
public final class SplashActivity extends ProgressPageBase {
    public static final Companion Companion;
    public AdCallback routeDelegate;
    /**
     * Built on the first getPrivacyDialog call, so the dialog and its two actions are created once
     * per activity instance.
     */
    public final Lazy privacyDialog$delegate;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        Companion = new Companion(null);
    }

    public SplashActivity() {
        new LinkedHashMap<>();
        final class PrivacyDialogInitializer extends Lambda<ConsentDialog> implements Function0<ConsentDialog> {
            @Override
            public final ConsentDialog invoke() {
                ConsentDialog.Factory factory = ConsentDialog.FACTORY;
                SplashActivity activity = SplashActivity.this;
                return factory.create(activity, new AgreeAndProceedAction(activity), new RevokeAndFinishAction(SplashActivity.this));
            }

            public PrivacyDialogInitializer() {
                super(0);
            }
        }
        privacyDialog$delegate = LazyKt.lazy(new PrivacyDialogInitializer());
    }

    public static final void onPrivacyDeclined(DialogInterface dialogInterface) {
        ScanEvent event = new ScanEvent();
        event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        event.createReporter().report();
    }

    public static final void callExitApp(SplashActivity activity) {
        activity.exitApp();
    }

    public static final void proceedToNext(SplashActivity activity) {
        activity.navigateNext();
    }

    public final ConsentDialog getPrivacyDialog() {
        return (ConsentDialog) this.privacyDialog$delegate.getValue();
    }

    @Override
    public void initView(LoadingBinding binding, Bundle savedInstanceState) {
        ScanEvent event = new ScanEvent();
        event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The count is the milliseconds from App's base-context time to now on the elapsedRealtime
        // clock, cast to int. For example, it is 350 when the app attached at 1,000 and this runs
        // at 1,350.
        event.setCount((int) (SystemClock.elapsedRealtime() - App.Companion.getOnBaseContextAttachedTimeMillis()));
        event.createReporter().report();
        StatusBarInset.INSTANCE.apply(this, binding);
        if (PrivacyAgreementRepository.RepositoryHolder.getRepository().isPrivacyAgreementAgreed(this)) {
            navigateNext();
        } else {
            // The isShowing check keeps an already visible dialog from being shown again.
            if (!getPrivacyDialog().isShowing()) {
                // Registered before show, so onPrivacyDeclined's ScanEvent report is in place for
                // the first display.
                getPrivacyDialog().setOnShowListener2(SplashActivity::onPrivacyDeclined);
                getPrivacyDialog().show();
            }
        }
    }

    /**
     * 根据 shouldShowSplashAd() 选择启动路线，路线结束后进入主页。
     */
    public final void navigateNext() {
        AdCallback route;
        // Both branches end by calling exitApp; they differ only in which presenter,
        // ProgressPresenter or ProgressPresenter2, runs first.
        if (shouldShowSplashAd()) {
            final class AdRouteFinishAction extends Lambda implements Function0 {
                public final void perform() {
                    SplashActivity.callExitApp(SplashActivity.this);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public AdRouteFinishAction() {
                    super(0);
                }
            }
            route = new ProgressPresenter(this, new AdRouteFinishAction());
        } else {
            final class PlainRouteFinishAction extends Lambda implements Function0 {
                public final void perform() {
                    SplashActivity.callExitApp(SplashActivity.this);
                }

                @Override
                public Object invoke() {
                    perform();
                    return Unit.INSTANCE;
                }

                public PlainRouteFinishAction() {
                    super(0);
                }
            }
            route = new ProgressPresenter2(this, new PlainRouteFinishAction());
        }
        // Stored before onReady, so onDestroy can reach the route even if the activity is
        // destroyed while the route runs.
        this.routeDelegate = route;
        route.onReady(getBinding());
    }

    /**
     * 打开主页并关闭启动页。
     */
    public final void exitApp() {
        // Asks FeatureGate for the main-page intent with default options, then finishes so the
        // splash is removed.
        FeatureGate.FeatureGateDefaults.fetchIntentWithDefaults(FeatureGate.LOCATOR.getFeatureGate(), this, null, 2, null);
        finish();
    }

    public final boolean shouldShowSplashAd() {
        // True when the intent's boolean extra is set, whatever the variant says. Otherwise it is
        // true only when an AppVariants instance exists and reports a splash ad, and false when
        // there is no instance.
        boolean skipRequested = Companion.isSkipRequested(Companion, this);
        AppVariants it = AppVariants.Companion.getOrNull();
        Boolean isSplashAdAvailable = it != null ? it.isSplashAdAvailable(this) : null;
        return skipRequested || (isSplashAdAvailable != null ? isSplashAdAvailable.booleanValue() : false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdCallback delegate = this.routeDelegate;
        // Null when navigateNext never ran, for example if the activity is destroyed while the
        // consent dialog is still up.
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public static final boolean isSkipRequested(Companion companion, SplashActivity splashActivity) {
            // Static bridge to hasSkipExtra; the extra reads as false when the intent lacks it.
            return companion.hasSkipExtra(splashActivity);
        }

        public final boolean hasSkipExtra(SplashActivity splashActivity) {
            return splashActivity.getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}
