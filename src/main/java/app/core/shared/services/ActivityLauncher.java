/*
 * Declares a launcher service that callers reach through the shared service registry instead of
 * constructing it. Locator points at one Holder whose getInstance looks the implementation up by
 * this interface's class on every call, under the registry's lock. The Defaults helpers take a bit
 * mask that marks omitted trailing arguments, put fallback values in for them, and then forward to
 * the real launch and showDialog methods.
 */
package app.core.shared.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.locks.Lock;

import app.ui.splash.progress.StringDecryptor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import framework.service.registry.core.ServiceNotFoundException;
import framework.service.registry.core.ServiceRegistry;

public interface ActivityLauncher {
    public static final Holder Locator = Holder.INSTANCE;

    public int getCount();

    public int getMode();

    public boolean isActive();

    public boolean isEnabled();

    public Intent createIntent(Context context);

    public Intent createSettingsIntent(Context context);

    public void launch(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDenied);

    public void openScreen(Activity activity, String action, String tag);

    public void showDialog(Context context, String content, String action, int offsetY, boolean isCentered, boolean shouldFinish);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            INSTANCE = new Holder();
        }

        public final ActivityLauncher getInstance() {
            Object instance;
            // The lock covers only the map read and the type check. The finally block frees it
            // even if the lookup throws, so the not-found exception below is raised with the lock
            // already released.
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ActivityLauncher.class);
                // An entry stored under this key that does not implement ActivityLauncher is
                // handled the same as a missing one.
                instance = instance instanceof ActivityLauncher ? instance : null;
            } finally {
                lock.unlock();
            }
            if (instance == null) {
                String name = ActivityLauncher.class.getName();
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                throw new ServiceNotFoundException(name);
            } else {
                return (ActivityLauncher) instance;
            }
        }
    }

    public static final class Defaults {
        /**
         * Each set bit in mask swaps one argument for its fallback before forwarding. For example,
         * mask 24 (8 plus 16) calls showDialog with offsetY 0 and isCentered false and keeps the
         * caller's shouldFinish. A non-null obj throws UnsupportedOperationException before
         * anything is forwarded.
         */
        public static void showDialog$default(ActivityLauncher activityLauncher, Context context, String content, String action, int offsetY, boolean isCentered, boolean shouldFinish, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((mask & 8) != 0) {
                offsetY = 0;
            }
            if ((mask & 16) != 0) {
                isCentered = false;
            }
            if ((mask & 32) != 0) {
                shouldFinish = false;
            }
            activityLauncher.showDialog(context, content, action, offsetY, isCentered, shouldFinish);
        }

        public static void launch$default(ActivityLauncher activityLauncher, Activity activity, Function0 onGranted, Function0 onDenied, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Only bit 4 is tested, so mask 4 forwards a null onDenied and onGranted is always
            // passed through as given.
            if ((mask & 4) != 0) {
                onDenied = null;
            }
            activityLauncher.launch(activity, onGranted, onDenied);
        }
    }
}
