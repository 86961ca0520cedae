/*
 * Registers services as a Kotlin one-argument function, built by App.provideServiceRegistrant.
 * When invoked it runs the wrapped base registrant, then the variant's registrant if there is one,
 * then the status bar inset action. Finally it puts four providers into the global services map,
 * each keyed by an interface class. Each put is skipped when its singleton is null and otherwise
 * made while holding the passed registry's lock.
 */
package trade.cleanup.matrices.app;

import app.ui.splash.progress.ResourceStrings;
import app.ui.splash.progress.StatusApi;
import app.ui.splash.progress.StatusBarInset;
import modules.feature.core.common.appinfo.AppInfo;
import talroto.tuebr.uebuebhtuebs.tuebr.privacy.LinkStrings;
import app.core.shared.services.ParamSetterProvider;
import app.info.module.api.AppInfoProvider;
import app.core.shared.services.StringProvider;
import app.core.shared.services.StringProvider2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceRegistry;

import trade.cleanup.matrices.app.spi.AppVariants;

public final class ServiceRegistrant extends Lambda implements Function1 {
    /**
     * The registrant from TinkerBaseApplication; it is always invoked before anything else
     * registers.
     */
    public final Function1<ServiceRegistry, Unit> registrant;

    public ServiceRegistrant(Function1<? super ServiceRegistry, Unit> registrant) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.registrant = (Function1<ServiceRegistry, Unit>) registrant;
    }

    @Override
    public Object invoke(Object serviceRegistry) {
        // The argument is cast unchecked, so anything other than a ServiceRegistry throws
        // ClassCastException before any registration happens.
        registerServices((ServiceRegistry) serviceRegistry);

        return Unit.INSTANCE;
    }

    public final void registerServices(ServiceRegistry serviceRegistry) {
        this.registrant.invoke(serviceRegistry);
        AppVariants variants = AppVariants.Companion.getOrNull();
        if (variants != null) {
            // Both the variant and its registrant may be absent; each null is skipped without
            // error.
            Function1<ServiceRegistry, Unit> provideServiceRegistrant = variants.provideServiceRegistrant();
            if (provideServiceRegistrant != null) {
                provideServiceRegistrant.invoke(serviceRegistry);
            }
        }
        StatusBarInset.INSTANCE.getInsetAction().invoke(serviceRegistry);


        ResourceStrings resourceStrings = ResourceStrings.INSTANCE;

        if (resourceStrings != null) {
            // The lock is released in finally, so an exception from put cannot leave it held; the
            // same pattern guards each of the four registrations.
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(StringProvider2.class, resourceStrings);
            } finally {
                lock.unlock();
            }
        }

        LinkStrings privacyStringProvider = LinkStrings.INSTANCE;

        if (privacyStringProvider != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(StringProvider.class, privacyStringProvider);
            } finally {
                lock.unlock();
            }
        }

        StatusApi statusApi = StatusApi.HOLDER.getProvider();

        if (statusApi != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(ParamSetterProvider.class, statusApi);
            } finally {
                lock.unlock();
            }
        }

        AppInfo appInfo = AppInfo.INSTANCE;


        if (appInfo != null) {
            Lock lock = serviceRegistry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(AppInfoProvider.class, appInfo);
            } finally {
                lock.unlock();
            }
        }
    }
}
