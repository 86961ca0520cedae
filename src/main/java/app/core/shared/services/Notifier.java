package app.core.shared.services;

import android.app.Activity;
import android.content.Context;

import app.ui.splash.progress.StringDecryptor;
import huebtuebke.hueb_2;
import huebtuebke.ttuebba.rekekb.uebuebhtuebs;
import registry.core.internal.lookup.ServiceLocator;
import registry.core.internal.lookup.ServiceNotFoundException;

import java.util.concurrent.locks.Lock;

public interface Notifier {
    void showNotification(Context context, String string, String string2, int n);

    boolean isEnabled();

    // Default-argument helper: bit 8 of the mask selects the default for the last parameter.
    public static final class Defaults {
        public static void showNotificationWithDefaults(Notifier notifier, Context context, String string, String string2, int n, int n2, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((n2 & 8) != 0) {
                n = -1;
            }
            notifier.showNotification(context, string, string2, n);
        }
    }

    int getChannelId();

    void scheduleNotification(Context context, String string, String string2);

    void requestPermission(Activity activity, int n, uebuebhtuebs<hueb_2> action);

    NotifierLocator locator = NotifierLocator.instance;

    static final class NotifierLocator {
        public static final NotifierLocator instance = new NotifierLocator();

        public final Notifier get() {
            Lock lock = ServiceLocator.INSTANCE.getLock();
            lock.lock();
            Notifier service;
            try {
                Object serviceObj = ServiceLocator.INSTANCE.getServices().get(Notifier.class);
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
