/*
 * A process-wide registry that finds binders by service name. Providers added through addProvider
 * are asked in order by getBinder. LocalBinderProvider is the Stub implementation that serves
 * these lookups to callers of IRemoteService. Its registerService fetches a binder through
 * getBinder, watches it for death and stores it in a shared map, which getService reads.
 * getInstance creates one LocalBinderProvider lazily.
 */
package app.core.binder;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.List;

import app.prefs.remote.PrefsHelper;

public final class BinderRegistry {

    /**
     * Both addProvider and getBinder synchronize on this list, so providers can be added while
     * lookups run.
     */
    public static final List<ServiceConnector.BinderProvider> providers = new ArrayList<>(6);
    public static LocalBinderProvider instance;

    static {
        PrefsHelper.init(null);
    }

    public static void addProvider(@NonNull ServiceConnector.BinderProvider provider) {
        synchronized (providers) {
            providers.add(provider);
        }
    }

    public static LocalBinderProvider getInstance(Context context) {

        // Locking the class makes the null check and the creation atomic. The first context passed
        // in is kept, and later ones are ignored.
        synchronized (LocalBinderProvider.class) {
            if (instance == null) {
                instance = new LocalBinderProvider(context);
            }
        }

        return instance;
    }

    // The first registered provider that supplies a binder wins.
    public static IBinder getBinder(Context context, String name) {
        IBinder binder = null;

        synchronized (providers) {
            for (ServiceConnector.BinderProvider provider : providers) {
                binder = provider.provideBinder(context, name);
                if (binder != null) {
                    break;
                }
            }
        }

        // Null when no providers are registered or every provider returned null.
        return binder;
    }

    public static class LocalBinderProvider extends IRemoteService.Stub {

        /**
         * Static, so every LocalBinderProvider shares one map from service name to binder.
         */
        public static final ArrayMap<String, IBinder> binders = new ArrayMap<>();
        public Context context;

        public LocalBinderProvider(Context context) {
            this.context = context;
        }

        @Override
        public final void registerService(String name) throws RemoteException {
            if (TextUtils.isEmpty(name)) {
                return;
            }

            synchronized (binders) {
                // When no provider has the name, the map is left unchanged.
                IBinder binder = getBinder(context, name);
                if (binder != null) {
                    try {
                        // linkToDeath throws if the binder's process has already died, and the
                        // binder is then not stored.
                        binder.linkToDeath(new ServiceDeathRecipient(name), 0);
                        binders.put(name, binder);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        @Override
        public final IBinder getService(String name) throws RemoteException {
            return binders.get(name);
        }

        public static ArrayMap getBinders() {
            return binders;
        }

        public static final class ServiceDeathRecipient implements IBinder.DeathRecipient {

            public String name = null;

            public ServiceDeathRecipient(String name) {
                this.name = name;
            }

            @Override
            public final void binderDied() {
                synchronized (getBinders()) {
                    // After this, getService returns null for the name until registerService
                    // fetches a fresh binder.
                    getBinders().remove(name);
                }
            }
        }
    }

}
