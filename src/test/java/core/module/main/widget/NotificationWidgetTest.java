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

import app.core.shared.services.ContextCleaner;
import trade.cleanup.matrices.app.TinkerApp;
import trade.cleanup.matrices.notification.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resident notification's views follow the battery state that the system broadcasts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class NotificationWidgetTest {

    @After
    public void reset() {
        NotificationWidget.setInstance(null);
    }

    private static String text(RemoteViews views, int id) {
        Application app = RuntimeEnvironment.getApplication();
        View shown = views.apply(app, new FrameLayout(app));
        return ((TextView) shown.findViewById(id)).getText().toString();
    }

    @Test
    public void theViewsShowTheBatteryStateAndFollowItsChanges() {
        Application app = RuntimeEnvironment.getApplication();
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315);
        app.sendStickyBroadcast(battery);

        // The notification module registers the widget at the start as the service that refreshes it.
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
