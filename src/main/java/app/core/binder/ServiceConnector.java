/*
 * Obtains named service binders on the client side. When connected is true it takes them straight
 * from BinderRegistry; otherwise it goes through an IRemoteService living in another component.
 * getBinder checks binderCache first. On a miss, getRemoteService finds the remote service by
 * binding BinderService and by asking BinderContentProvider for a binder in a Bundle, and the
 * binder returned by its getService is cached. getService turns the binder into an interface
 * through the converter it is given. Death recipients clear cachedService or single cache entries
 * when the other side dies, and most shared state changes under lock.
 */
package app.core.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import host.BinderContentProvider;
import defPackage.BinderService;

import app.ui.splash.progress.StringDecryptor;

public class ServiceConnector {
    /**
     * When true, getBinder asks BinderRegistry in this process instead of going through
     * IRemoteService, and getService may cast a local binder directly.
     */
    public static volatile boolean connected = false;
    /**
     * Maps a service name to the binder last fetched for it. refreshBinder, CacheDeathRecipient
     * and deathRecipient remove entries.
     */
    public static final ArrayMap<String, IBinder> binderCache = new ArrayMap<>(4);

    /**
     * Set and cleared by the connection callbacks, whereas cachedService is the one
     * getRemoteService hands out and deathRecipient clears.
     */
    public static IRemoteService remoteService;
    public static IRemoteService cachedService;

    public static Object lock = new Object();

    /**
     * Becomes true when a bind starts and false on disconnect or a failed bindService, so
     * getRemoteService does not start a second bind while one is pending.
     */
    public static boolean binding = false;

    public static boolean refreshBinder(IRemoteService service, String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        if (service == null) {
            return false;
        }

        try {
            // Asks the remote side to look the name up again; the local cache entry is dropped so
            // that the next getBinder goes back to the service.
            service.registerService(name);
            synchronized (lock) {
                binderCache.remove(name);
            }
            return true;
        } catch (Exception ignored) {
        }

        return false;
    }

    public static boolean isBundleBinderSupported() {
        try {
            // Bundle.putBinder exists only from API 18. On older platforms the call fails with
            // NoSuchMethodError, which is why Throwable is caught.
            new Bundle().putBinder("", null);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    public static ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            synchronized (lock) {
                // Also set here so that a connection that arrives without a pending bind still
                // blocks any further bind.
                binding = true;
            }

            IRemoteService iface = null;

            if (service != null) {
                iface = IRemoteService.Stub.asInterface(service);
                synchronized (lock) {
                    remoteService = iface;
                }
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            synchronized (lock) {
                remoteService = null;
                binding = false;
            }
        }

    };

    // Binds the service once and also asks the content provider for the binder directly.
    public static IRemoteService getRemoteService(Context context) {

        IRemoteService service;

        synchronized (lock) {
            // Uses the service already handed out, otherwise adopts whatever the connection has
            // delivered.
            service = cachedService;
            if (service == null) {
                service = remoteService;
                cachedService = service;
            }
        }

        if (service == null) {

            boolean shouldBind = false;

            synchronized (lock) {
                if (!binding) {
                    binding = true;
                    shouldBind = true;
                }
            }

            // bindService is asynchronous and its result arrives later in onServiceConnected, so
            // this call cannot provide the service on its own.
            if (shouldBind) {
                try {
                    context.bindService(new Intent(context, BinderService.class), connection, Context.BIND_AUTO_CREATE);
                } catch (Exception ignored) {
                    synchronized (lock) {
                        binding = false;
                    }
                }
            }

            IBinder binder = null;

            try {
                // The content provider call returns a binder synchronously, which covers the first
                // request before the bind completes.
                Uri uri = Uri.parse(new StringBuilder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                        .append(BinderContentProvider.buildAuthority(context))
                        .toString());

                Bundle bundle = context.getContentResolver().call(uri, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);

                if (bundle != null) {

                    // Reads the binder back the way it was packed: with getBinder when Bundle
                    // supports it, otherwise as a BinderHolder, whose class loader must be set
                    // before getParcelable can rebuild it.
                    if (isBundleBinderSupported()) {
                        binder = bundle.getBinder(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        bundle.setClassLoader(BinderHolder.class.getClassLoader());
                        binder = ((BinderHolder) bundle.getParcelable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))).binder;
                    }

                }

            } catch (Exception ignored) {
            }

            if (binder != null) {
                service = IRemoteService.Stub.asInterface(binder);
            }

            synchronized (lock) {
                if (service == null) {
                    // Falls back to a connection result that may have arrived while the provider
                    // was being called.
                    service = ServiceConnector.remoteService;
                }
                cachedService = service;
            }

        }

        if (service != null) {
            try {
                // linkToDeath throws if the service process is already gone; the service is then
                // dropped and cachedService is cleared below.
                service.asBinder().linkToDeath(deathRecipient, 0);
            } catch (Exception e) {
                service = null;
            }
        }

        synchronized (lock) {
            if (service == null) {
                cachedService = null;
            }
            // Also returns null if deathRecipient cleared cachedService on another thread after
            // the link was made.
            if (cachedService == null) {
                return null;
            }
            return service;
        }

    }

    public static IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public final void binderDied() {
            synchronized (lock) {
                // Every cached binder came through the dead service, so all of them are dropped
                // together.
                cachedService = null;
                binderCache.clear();
            }
        }
    };

    public static final class CacheDeathRecipient implements IBinder.DeathRecipient {

        public String name = null;

        public CacheDeathRecipient(String name) {
            this.name = name;
        }

        @Override
        public final void binderDied() {
            synchronized (lock) {
                // Only the entry for the binder that died is removed.
                binderCache.remove(name);
            }
        }
    }

    /**
     * Turns a raw binder into its service interface.
     */
    public interface InterfaceConverter {
        <TS extends IInterface> TS asInterface(IBinder binder);
    }

    /**
     * Supplies the binder for a service name, or null if it has none.
     */
    public interface BinderProvider {
        IBinder provideBinder(Context context, String name);
    }

    public static void addProvider(@NonNull BinderProvider provider) {
        BinderRegistry.addProvider(provider);
    }

    public static <TS extends IInterface> TS getService(Context context, String name, InterfaceConverter converter) {

        // The application context is used so that bindService and the cache never hold on to a
        // short-lived context.
        if (context.getApplicationContext() != null) {
            context = context.getApplicationContext();
        }

        IBinder binder = getBinder(context, name);

        if (binder == null) {
            // A second attempt can succeed after the first one started the bind or asked the
            // remote side to register the name.
            binder = getBinder(context, name);
        }

        // When pingBinder is false the hosting process is gone; the cache check in getBinder skips
        // dead binders, so one more lookup fetches a replacement.
        if (binder != null && !binder.pingBinder()) {
            binder = getBinder(context, name);
        }

        if (binder != null) {
            if (connected) {
                // A binder from this process that already implements an IInterface is cast
                // directly, skipping the converter.
                return binder instanceof IInterface ? (TS) binder : converter.asInterface(binder);
            } else {
                return converter.asInterface(binder);
            }
        }

        return null;
    }

    public static IBinder getBinder(Context context, String name) {
        IBinder binder;
        synchronized (lock) {
            binder = binderCache.get(name);
        }

        // A dead cached binder is ignored and replaced below.
        if (binder != null && binder.isBinderAlive()) {
            return binder;
        }

        if (connected) {

            binder = BinderRegistry.getBinder(context, name);

            synchronized (lock) {
                // A null result is stored too, and the null check above makes the next call look
                // it up again.
                binderCache.put(name, binder);
                return binder;
            }
        }

        IRemoteService service = getRemoteService(context);

        if (service == null) {
            return null;
        }

        try {

            binder = service.getService(name);

            // When the remote side does not have the name, registerService asks it to fetch the
            // binder, and the query is then repeated once.
            if (binder == null && refreshBinder(service, name)) {
                binder = service.getService(name);
            }

            if (binder != null) {
                // If linkToDeath throws, the binder is still returned but is not cached.
                binder.linkToDeath(new CacheDeathRecipient(name), 0);
                synchronized (lock) {
                    binderCache.put(name, binder);
                }
            }
        } catch (Exception ignored) {
        }

        return binder;
    }

    public static ArrayMap getBinderCache() {
        return binderCache;
    }

    public static Object getLock() {
        return lock;
    }

    public static boolean setBinding(boolean binding) {
        ServiceConnector.binding = binding;
        return binding;
    }

}
