package battery.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The battery analysis' records: what the battery broadcast says while watched becomes charge sessions and day counters. */
@RunWith(RobolectricTestRunner.class)
public class BatteryRepositoryTest {
    static void setBattery(int level, boolean charging) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordsChargeSessionsWhileWatched() {
        BatteryMarker marker = info -> { };
        setBattery(30, false);
        BatteryRepository.INSTANCE.register(marker);
        setBattery(35, true);
        setBattery(62, true);
        List<ChargeSession> last = new ArrayList<>();
        BatteryRepository.INSTANCE.observeSessions(last::add);
        assertNull(last.get(0));

        setBattery(64, false);
        BatteryRepository.INSTANCE.unregister(marker);
        setBattery(10, true);
        last.clear();
        BatteryRepository.INSTANCE.observeSessions(last::add);
        assertEquals(35, last.get(0).getStartLevel());
        assertEquals(64, last.get(0).getEndLevel());
        assertEquals(1, BatteryRepository.INSTANCE.sessions().size());

        List<BatteryCounters> days = new ArrayList<>();
        long now = System.currentTimeMillis();
        BatteryRepository.INSTANCE.queryBatteryCounters(now - BatteryRepository.DAY_MS, now, days::addAll);
        assertEquals(1, days.get(days.size() - 1).getCycles());
    }
}
