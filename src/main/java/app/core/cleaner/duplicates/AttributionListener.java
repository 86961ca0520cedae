/*
 * Hooks the duplicates feature into the app's lifecycle callbacks; every lifecycle method here is
 * empty except onAttributionComplete, which hands off to AttributedLifecycle.HookUtil. The
 * function returned by provideServiceRegistrant, once invoked with a ServiceRegistry, stores
 * ActivityStarter.instance as the ShortcutInstaller service while the registrant's lock is held,
 * then returns Unit.
 */
package app.core.cleaner.duplicates;

import android.app.Application;

import appinit.lifecycle.api.AttributedLifecycle;
import appinit.lifecycle.api.AttributionType;

import app.core.shared.services.ShortcutInstaller;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

public final class AttributionListener implements AttributedLifecycle {
    @Override
    public void onAttributionComplete(Application application, AttributionType attributionType, boolean flag) {
        AttributedLifecycle.HookUtil.attribute(this, application, attributionType, flag);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean initial) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean initial) {
    }

    @Override
    public void onBaseContextAttached(Application application, boolean flag, boolean initial) {
    }

    @Override
    public void onCreate(Application application, boolean flag, boolean initial) {
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // Each call returns a new anonymous function; invoke delegates to register and yields
        // Unit.INSTANCE, as Kotlin's Function1 requires.
        return new Function1<ServiceRegistry, Unit>() {
            @Override
            public Unit invoke(ServiceRegistry registrant) {
                register(registrant);
                return Unit.INSTANCE;
            }

            // Registers the activity starter as the shortcut installer service
            public void register(ServiceRegistry registrant) {
                ActivityStarter activityStarter = ActivityStarter.instance;
                if (activityStarter != null) {
                    // The map write runs under the registrant's lock, which is released on both
                    // the normal and the throwing path; the error is rethrown so the caller still
                    // sees it.
                    Lock lock = registrant.getLock();
                    lock.lock();
                    try {
                        // The entry is keyed by the interface class, so a lookup of
                        // ShortcutInstaller returns this starter, and a second put under that key
                        // replaces the first.
                        ServiceRegistry.INSTANCE.getServices().put(ShortcutInstaller.class, activityStarter);
                        lock.unlock();
                    } catch (Throwable th) {
                        lock.unlock();
                        throw th;
                    }
                }
            }
        };
    }
}
