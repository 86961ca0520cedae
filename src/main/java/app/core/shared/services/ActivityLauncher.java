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

    public void launch(Activity activity, Function0<Unit> action, Function0<Unit> action2);

    public void openScreen(Activity activity, String jsonStr, String str);

    public void showDialog(Context context, String str, String str2, int i, boolean z, boolean z2);

    public static final class Holder {
        public static final Holder INSTANCE;

        static {
            Holder holder = new Holder();
            INSTANCE = holder;
        }

        public final ActivityLauncher getInstance() {
            Object instance;
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                instance = ServiceRegistry.INSTANCE.getServices().get(ActivityLauncher.class);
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
        public static void showDialog$default(ActivityLauncher activityLauncher, Context context, String str, String str2, int i, boolean z, boolean z2, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((i2 & 8) != 0) {
                i = 0;
            }
            if ((i2 & 16) != 0) {
                z = false;
            }
            if ((i2 & 32) != 0) {
                z2 = false;
            }
            activityLauncher.showDialog(context, str, str2, i, z, z2);
        }

        public static void launch$default(ActivityLauncher activityLauncher, Activity activity, Function0 action, Function0 action2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            if ((i & 4) != 0) {
                action2 = null;
            }
            activityLauncher.launch(activity, action, action2);
        }
    }
}
