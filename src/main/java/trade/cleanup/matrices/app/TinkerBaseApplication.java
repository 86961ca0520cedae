/*
 * Bridges Tinker's ApplicationLike callbacks to the AppHost lifecycle. Each AppHost hook forwards
 * to AppHost.LifecycleUtil with this host, while the two Tinker callbacks pass through one lazily
 * built AttributionDispatcher. onBaseContextAttached(Context) first sets the WebView data suffix
 * and initializes MMKV, then dispatches. onCreate() only dispatches. Subclasses must supply the
 * attribution type and the privacy agreement check, and overrides of the two Tinker callbacks must
 * call super.
 */
package trade.cleanup.matrices.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import com.tencent.mmkv.MMKV;
import com.tencent.tinker.entry.ApplicationLike;

import app.core.base.util.webview.WebViewProcessUtils;
import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionDispatcher;
import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AppHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import framework.service.registry.core.ServiceRegistry;

public abstract class TinkerBaseApplication extends ApplicationLike implements AppHost {
    /**
     * SYNCHRONIZED lazy: concurrent first reads still create exactly one dispatcher, and later
     * reads return the same instance.
     */
    public final Lazy delegate$delegate;

    public TinkerBaseApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent intent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, intent);
        // The factory captures this host so the dispatcher can call back into the AppHost hooks it
        // is built around.
        final class DelegateFactory extends Lambda<AttributionDispatcher<AppHost>>
                implements Function0<AttributionDispatcher<AppHost>> {
            @Override
            public final AttributionDispatcher<AppHost> invoke() {
                return new AttributionDispatcher<AppHost>(TinkerBaseApplication.this);
            }

            public DelegateFactory() {
                super(0);
            }
        }
        delegate$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DelegateFactory());
    }

    private final AttributionDispatcher<AppHost> getDelegate() {
        // The first call runs DelegateFactory; the cast is unchecked but matches the type the
        // factory returns.
        return (AttributionDispatcher) this.delegate$delegate.getValue();
    }

    @Override
    public abstract AttributionType getAttribution(Context context);

    @Override
    public abstract boolean isPrivacyAgreementAgreed(Context context);

    @Override
    public List<AttributedLifecycle> collect() {
        // Default collection; App replaces it with an explicit list and does not call this.
        return AppHost.LifecycleUtil.collectInitializers(this);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean isMainProcess) {
        AppHost.LifecycleUtil.startAttributed(this, application, attributionType, isMainProcess);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        AppHost.LifecycleUtil.startBaseContext(this, application, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isPrivacyAgreed) {
        AppHost.LifecycleUtil.startCreate(this, application, isMainProcess, isPrivacyAgreed);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        AppHost.LifecycleUtil.startPrivacyAgreed(this, application, isMainProcess);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isMainProcess) {
        AppHost.LifecycleUtil.startPrivacyDisagreed(this, application, isMainProcess);
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // App wraps this result in ServiceRegistrant rather than discarding it.
        return AppHost.LifecycleUtil.getRegistrant(this);
    }

    @Override
    @CallSuper
    public void onBaseContextAttached(Context context) {
        // Runs before MMKV and the dispatch, so its setup is already in place when any code
        // reached from dispatchBaseContext runs.
        WebViewProcessUtils.setWebViewDataSuffix(context);
        // MMKV must be initialized before use, so lifecycle code reached from the dispatch below
        // can rely on it.
        MMKV.initialize(context);
        // The first getDelegate call usually happens here, which is when the dispatcher is
        // created.
        getDelegate().dispatchBaseContext(context, getApplication());
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Dispatches only; App registers its activity callbacks after calling this.
        getDelegate().dispatchOnCreate(getApplication());
    }
}
