/*
 * Declares the app-information service contract and a locator that fetches its registered
 * implementation from the shared ServiceRegistry. Callers go through the locator field. Its get()
 * reads the registry's services map under the registry's own lock and throws
 * ServiceNotFoundException when no matching entry exists, so an implementation must be registered
 * before the first lookup. AppIdResolver is a static helper that forwards to the provider's
 * getAppId.
 */
package app.info.module.api;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.locks.Lock;

import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface AppInfoProvider {

    final class AppInfoProviderLocator {
        /**
         * Single shared locator; the interface's locator field points at this same object.
         */
        public static final AppInfoProviderLocator instance = new AppInfoProviderLocator();

        // Looks up the registered implementation while holding the registry lock.
        @AnyThread
        public final AppInfoProvider get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            AppInfoProvider provider;
            try {
                Object service = ServiceRegistry.INSTANCE.getServices().get(AppInfoProvider.class);
                // The instanceof test also rejects a missing (null) entry or one stored under this
                // key with an unrelated type; both fall through to the exception below instead of
                // causing a ClassCastException.
                if (service instanceof AppInfoProvider) {
                    provider = (AppInfoProvider) service;
                } else {
                    provider = null;
                }
            } finally {
                // Releasing in finally means a throwing map read cannot leave the registry locked
                // for other callers.
                lock.unlock();
            }
            if (provider != null) {
                return provider;
            }
            // The exception carries the interface's fully qualified name, identifying which
            // service was not registered.
            String name = AppInfoProvider.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

    final class AppIdResolver {
        public static String resolveAppId(AppInfoProvider appInfoProvider, Context context) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // A null provider throws NullPointerException here; the context is passed through
            // unchanged.
            return appInfoProvider.getAppId(context);
        }
    }

    int getVersionCode(Context context);

    @StringRes
    int getTitleRes(Context context);

    String getBuildId(Context context);

    @DrawableRes
    int getIconRes(Context context);

    String getAppVersion(Context context);

    String getAppName(Context context);

    String getAppLabel(Context context);

    String getChannelCode(Context context);

    String getAppId(Context context);

    String getPackageSuffix(Context context);

    String getBrand(Context context);

    String getPackageName();

    /**
     * Implicitly public static final, so AppInfoProvider.locator.get() is the lookup entry point.
     */
    AppInfoProviderLocator locator = AppInfoProviderLocator.instance;
}
