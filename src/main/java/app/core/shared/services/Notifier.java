/*
 * Declares a notification service that shows and schedules notifications, reports whether it is
 * enabled, exposes a channel id and asks an Activity for permission with a callback. A Defaults
 * helper fills requestCode when a mask bit is set, then delegates to showNotification. A locator
 * singleton returns the implementation stored in ServiceRegistry under Notifier.class and throws
 * ServiceNotFoundException when none is found.
 */
package app.core.shared.services;

import android.app.Activity;
import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import framework.service.registry.core.ServiceRegistry;
import framework.service.registry.core.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Notifier {
    void showNotification(Context context, String from, String source, int requestCode);

    boolean isEnabled();

    // Default-argument helper: bit 8 of the mask selects the default for the last parameter.
    public static final class Defaults {
        public static void showNotificationWithDefaults(Notifier notifier, Context context, String from, String source, int requestCode, int mask, Object object) {
            // A non-null trailing object is rejected with UnsupportedOperationException before any
            // defaulting, so callers must pass null there.
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Example: mask 8 or 12 replaces any given requestCode with -1, while mask 0 or 4
            // passes the caller's value through unchanged.
            if ((mask & 8) != 0) {
                requestCode = -1;
            }
            notifier.showNotification(context, from, source, requestCode);
        }
    }

    int getChannelId();

    void scheduleNotification(Context context, String string, String string2);

    void requestPermission(Activity activity, int flow, Function0<Unit> onGranted);

    NotifierLocator locator = NotifierLocator.instance;

    static final class NotifierLocator {
        public static final NotifierLocator instance = new NotifierLocator();

        public final Notifier get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            Notifier service;
            try {
                Object serviceObj = ServiceRegistry.INSTANCE.getServices().get(Notifier.class);
                // The instanceof test maps both a missing entry and a non-Notifier entry to null.
                service = serviceObj instanceof Notifier ? (Notifier) serviceObj : null;
            } finally {
                lock.unlock();
            }
            if (service != null) return service;
            String name = Notifier.class.getName();
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            throw new ServiceNotFoundException(name);
        }
    }

}
