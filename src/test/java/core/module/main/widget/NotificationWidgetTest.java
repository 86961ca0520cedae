package core.module.main.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import com.tencent.mmkv.MMKV;

import app.core.shared.services.ActivityLauncher;
import app.core.shared.services.ConfigProvider;
import app.core.shared.services.ContextCleaner;
import app.core.shared.services.Notifier;
import common.feature.battery.module.AppLifecycleCallbacksRegistrant;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import framework.service.registry.core.ServiceRegistry;
import trade.cleanup.matrices.notification.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resident notification's views follow the battery state that the system broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class NotificationWidgetTest {

    private static final Class<?>[] SERVICES = {FeatureGate.class, UserSession.class, ActivityLauncher.class,
            app.info.module.api.ConfigProvider.class};
    private static final Class<?>[] REGISTERED = {ContextCleaner.class, Notifier.class, ConfigProvider.class};

    @After
    public void unregister() {
        for (Class<?> type : SERVICES) {
            ServiceRegistry.INSTANCE.getServices().remove(type);
        }
        for (Class<?> type : REGISTERED) {
            ServiceRegistry.INSTANCE.getServices().remove(type);
        }
        NotificationWidget.setInstance(null);
    }

    /** The services the widget's intents ask are other parts': proxies answer with plain values. */
    private static void registerServices() {
        for (Class<?> type : SERVICES) {
            ServiceRegistry.INSTANCE.getServices().put(type, Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> {
                        Class<?> result = method.getReturnType();
                        return result == Intent.class ? new Intent() : result == boolean.class ? (Object) false
                                : result == int.class ? (Object) 1 : result == long.class ? (Object) 0L : null;
                    }));
        }
    }

    private static String text(RemoteViews views, int id) {
        Application app = RuntimeEnvironment.getApplication();
        View shown = views.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void theViewsShowTheBatteryStateAndFollowItsChanges() {
        registerServices();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        app.sendStickyBroadcast(battery);

        // The notification module registers the widget as the service that refreshes it.
        AppLifecycleCallbacksRegistrant.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        NotificationWidget widget = (NotificationWidget) ContextCleaner.Locator.getInstance();
        RemoteViews views = widget.buildRemoteViews(app);
        assertEquals(widget.stateOne, widget.mode);
        assertEquals("57%", text(views, R.id.tv_level));
        assertEquals("31", text(views, R.id.tv_temperature));

        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(widget.stateTwo, widget.mode);
        assertEquals("80%", text(views, R.id.tv_level));
    }
}
