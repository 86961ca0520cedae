/*
 * Function object that fills a ServiceRegistry, and LifecycleDelegate returns its single INSTANCE
 * as the service registrant. It first lets any MainVariants implementation run its own registrant
 * on the registry. It then puts three defaults into the shared services map: CleanupFeatureGateway
 * under FeatureGate, DefaultRegistrant under Flags, and ItemEditorLauncher under InitGuard.
 */
package app.feature.cleanup.main;

import app.core.shared.services.FeatureGate;
import app.core.shared.services.Flags;
import app.feature.cleanup.main.init.InitGuard;

import java.util.concurrent.locks.Lock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import framework.service.registry.core.ServiceRegistry;

import trade.cleanup.matrices.main.spi.MainVariants;

public final class LifecycleDelegate$1 extends Lambda
        implements Function1 {
    public static final LifecycleDelegate$1 INSTANCE = new LifecycleDelegate$1();

    @Override
    public Object invoke(Object o) {
        // The Function1 entry point casts its argument, so any argument other than a
        // ServiceRegistry fails with ClassCastException; the result is always Unit.
        registerServices((ServiceRegistry) o);
        return Unit.INSTANCE;
    }

    // 先交给 MainVariants 注册，再在注册表的锁内登记默认服务实现
    public final void registerServices(ServiceRegistry registry) {
        MainVariants variants = MainVariants.Companion.getOrNull();
        if (variants != null) {
            // The variant's registrant runs before any default is put, and it is skipped when
            // either the variant or its registrant is null.
            Function1<ServiceRegistry, Unit> provider = variants.provideServiceRegistrant();
            if (provider != null) {
                provider.invoke(registry);
            }
        }
        CleanupFeatureGateway cleanupGateway = CleanupFeatureGateway.INSTANCE;
        if (cleanupGateway != null) {
            // Each put happens while holding the lock of the registry passed in, and the finally
            // block releases that lock even if put throws.
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(FeatureGate.class, cleanupGateway);
            } finally {
                lock.unlock();
            }
        }
        DefaultRegistrant defaultRegistrant = DefaultRegistrant.INSTANCE;
        if (defaultRegistrant != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(Flags.class, defaultRegistrant);
            } finally {
                lock.unlock();
            }
        }
        ItemEditorLauncher noOpCallback = ItemEditorLauncher.INSTANCE;
        if (noOpCallback != null) {
            Lock lock = registry.getLock();
            lock.lock();
            try {
                ServiceRegistry.INSTANCE.getServices().put(InitGuard.class, noOpCallback);
            } finally {
                lock.unlock();
            }
        }
    }

    public LifecycleDelegate$1() {
        // The arity of 1 passed to Lambda matches Function1.
        super(1);
    }
}
