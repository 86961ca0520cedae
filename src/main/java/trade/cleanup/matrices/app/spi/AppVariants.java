/*
 * Declares the lifecycle and splash-ad hooks that an app variant implements, and uses Companion to
 * find that single implementation by service loading. getOrNull caches the result in a static
 * volatile field with double-checked locking under a shared ReentrantLock, so every Companion
 * object sees the same variant. get only wraps that lookup in a Guava Optional, which is absent
 * when no provider is found.
 */
package trade.cleanup.matrices.app.spi;

import android.app.Application;

import androidx.annotation.AnyThread;

import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import defPackage.SplashActivity;

import appinit.lifecycle.api.AttributionType;
import appinit.lifecycle.api.AppLifecycle;
import app.core.common.support.util.ServiceFinder;
import app.ui.splash.progress.StringDecryptor;

import java.util.ServiceConfigurationError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import framework.service.registry.core.ServiceRegistry;

/**
 * 不同注入、不同的 app 中需要展现不同功能（尤指广告相关）的模块的通用接口。
 * <p>
 * Use Service Provider Interface (SPI) to swap the implementation of this interface, which is
 * results to swap different app implementations.
 */
public interface AppVariants extends AppLifecycle {

    boolean isSplashAdAvailable(SplashActivity splashActivity);

    @Override
    void onAttributionComplete(Application application, AttributionType attributionType, boolean mainProcess);

    @Override
    void onBaseContextAttached(Application application, boolean mainProcess, boolean privacyAgreed);

    @Override
    void onCreate(Application application, boolean mainProcess, boolean privacyAgreed);

    @Override
    void onPrivacyAgreementAgreed(Application application, boolean mainProcess);

    @Override
    void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean mainProcess);

    @Override
    Function1<ServiceRegistry, Unit> provideServiceRegistrant();

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        /**
         * Shared cache of the loaded variant. It is volatile so that a thread skipping the lock
         * still sees a fully published reference.
         */
        public volatile static AppVariants instance = null;

        public static final ReentrantLock LOCK = new ReentrantLock();

        /**
         * 获取变体实例的 Optional 包装。
         */
        @AnyThread
        public final Optional<AppVariants> get() {
            return Optional.fromNullable(getOrNull());
        }

        /**
         * 获取变体实例的直接引用。
         */
        @AnyThread
        public final AppVariants getOrNull() {
            // Fast path with no locking once a variant is cached. While the result is null, every
            // caller keeps going through the lock.
            if (instance == null) {
                LOCK.lock();
                try {
                    // Checked again under the lock so that two threads racing past the first check
                    // load the services only once.
                    if (instance == null) {
                        List<AppVariants> variants = ServiceFinder.INSTANCE
                                .load(AppVariants.class);
                        switch (Iterables.size(variants)) {
                            case 0:
                                // With no provider, instance stays null, so the next call loads
                                // again instead of caching the absence.
                                instance = null;
                                break;
                            case 1:
                                instance = CollectionsKt.single(variants);
                                break;
                            default:
                                // Two or more providers are a configuration error. The message
                                // includes the provider count and the interface class, and the
                                // finally block still releases the lock.
                                throw new ServiceConfigurationError(
                                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + variants
                                                .size() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + AppVariants.class + ".");
                        }
                    }
                } finally {
                    LOCK.unlock();
                }
            }
            return instance;
        }
    }

    /**
     * A second Companion object beside INSTANCE. Both read the same static fields, so either one
     * returns the same variant.
     */
    Companion Companion = new Companion();
}
