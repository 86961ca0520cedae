/*
 * Reacts to app startup and privacy-consent events. On attribution it runs the default hook and,
 * on first run, preloads ads. After consent it loads ads on first run, sets up login and
 * prefetches a token whose callback resumes ads when logged in. It also supplies a registrant that
 * stores VipAccessManager under UserSession.
 */
package app.core.main.vip;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;
import app.core.shared.services.UserSession;
import app.cleaner.core.feature.login.LoginInitializer;
import com.sdk.core.module.setup.LoginManager;
import app.main.common.feature.ads.AdManager;
import app.main.common.feature.ads.SdkInitializer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import framework.service.registry.core.ServiceRegistry;

import java.util.concurrent.locks.Lock;

public final class PrivacyCallbacks implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType type, boolean first) {
        // The default attribution hook runs before any ad preload.
        AttributedLifecycle.HookUtil.attribute(this, application, type, first);
        if (first) {
            AdManager.INSTANCE.preloadAds(application);
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean first) {
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean first) {
        if (first) {
            AdManager.INSTANCE.loadAll(application);
        }
        // Login setup runs on every agreement, not only the first, and precedes the token
        // prefetch.
        LoginInitializer.instance.init(application);
        LoginManager.INSTANCE.initLoginSdk();
        LoginManager.INSTANCE.prefetchToken(application, loggedIn -> onTokenPrefetched(loggedIn));
    }

    /**
     * Resumes ads only when the prefetch reports a login; returns Unit to fit the Kotlin callback
     * type.
     */
    private static final Unit onTokenPrefetched(boolean loggedIn) {
        if (loggedIn) {
            AdManager.INSTANCE.onResume();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Registration happens only when the registry invokes this function.
        return registry -> registerUserSession(registry);
    }

    // Registers the current session, if any, while holding the registry's lock.
    private static final Unit registerUserSession(ServiceRegistry registry) {
        VipAccessManager session = VipAccessManager.INSTANCE;
        // With no session, nothing is registered.
        if (session != null) {
            final Lock writeLock = registry.getLock();
            writeLock.lock();
            // The finally block releases the lock even if put throws.
            try {
                ServiceRegistry.INSTANCE.getServices().put(UserSession.class, session);
            } finally {
                writeLock.unlock();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onCreate(Application application, boolean shouldStartServices, boolean first) {
        // The first flag is ignored; only shouldStartServices gates SDK init.
        if (shouldStartServices) {
            SdkInitializer.INSTANCE.init();
        }
    }

    @Override
    public void onBaseContextAttached(Application application, boolean first, boolean agreed) {
    }
}
