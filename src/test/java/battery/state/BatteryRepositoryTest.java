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

    /** The monitor's app list: each installed app's share of the screen-on time of other apps, most used first; the app itself and removed apps are not listed. */
    @Test
    public void loadStatsSharesForegroundTimeAmongInstalledApps() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"com.example.maps", "com.example.chat"}) {
            android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
            info.packageName = name;
            info.applicationInfo = new android.content.pm.ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        org.robolectric.shadows.ShadowUsageStatsManager usage = shadowOf((android.app.usage.UsageStatsManager) app.getSystemService(android.content.Context.USAGE_STATS_SERVICE));
        long now = System.currentTimeMillis();
        Object[][] rows = {{"com.example.chat", 600_000L}, {"com.example.maps", 1_800_000L}, {app.getPackageName(), 900_000L}, {"com.example.gone", 300_000L}};
        for (Object[] row : rows) {
            usage.addUsageStats(android.app.usage.UsageStatsManager.INTERVAL_BEST, org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                    .setPackageName((String) row[0]).setFirstTimeStamp(now - 3_600_000L).setLastTimeStamp(now)
                    .setLastTimeUsed(now - 60_000L).setTotalTimeInForeground((Long) row[1]).build());
        }
        List<ByteUnit> stats = BatteryRepository.INSTANCE.loadStats(now - BatteryRepository.DAY_MS, now);
        assertEquals(2, stats.size());
        assertEquals("com.example.maps", stats.get(0).packageName);
        assertEquals(1_800_000f / 2_700_000f * 100f, stats.get(0).getProgress(), 0.01f);
        assertEquals("com.example.chat", stats.get(1).packageName);
    }
}
