package trade.battery.matrices.batterymonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import battery.state.BatteryMonitor;

/** The monitor shows what the system's battery broadcast says, and follows its changes until closed. */
@RunWith(RobolectricTestRunner.class)
public class BatteryMonitorActivityTest {
    static void setBattery(int level, int scale, int status, int temperature) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_PLUGGED, status == BatteryManager.BATTERY_STATUS_CHARGING ? BatteryManager.BATTERY_PLUGGED_USB : 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAndFollowsTheBatteryState() {
        setBattery(110, 200, BatteryManager.BATTERY_STATUS_CHARGING, 315);
        ActivityController<BatteryMonitorActivity> controller = Robolectric.buildActivity(BatteryMonitorActivity.class).setup();
        String shown = controller.get().stateText.getText().toString();
        assertTrue(shown, shown.startsWith("55%\nBATTERY_STATUS_CHARGING\n31.5 °C"));

        setBattery(40, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        shown = controller.get().stateText.getText().toString();
        assertTrue(shown, shown.startsWith("40%\nBATTERY_STATUS_DISCHARGING"));

        controller.destroy();
        assertTrue(BatteryMonitor.locator.markers.isEmpty());
        assertEquals(null, BatteryMonitor.locator.receiver);
    }
}
