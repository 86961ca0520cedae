package battery.state;

import android.app.ActivityThread;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the system's battery broadcast ({@link Intent#ACTION_BATTERY_CHANGED}) and {@link BatteryManager},
 * turns each state into a {@link BatteryInfo} and hands it to the registered markers.
 */
public final class BatteryMonitor {
    public static final BatteryMonitor locator = new BatteryMonitor();

    // Used while the drain or charge current is unknown: a full charge in two hours, a full battery for a day.
    static final long CHARGE_MS_PER_PERCENT = 72_000L;
    static final long USE_MS_PER_PERCENT = 864_000L;

    public final List<BatteryMarker> markers = new CopyOnWriteArrayList<>();
    public BroadcastReceiver receiver;
    public Context receiverContext;
    public BatteryInfo current;

    public final BatteryInfo getCurrentStatus() {
        Context context = ActivityThread.currentApplication();
        if (context != null) {
            Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (intent != null) {
                current = read(context, intent);
            }
        }
        return current;
    }

    public final void addListener(BatteryMarker marker) {
        register(marker);
    }

    public final synchronized void register(BatteryMarker marker) {
        markers.add(marker);
        Context context = ActivityThread.currentApplication();
        if ((receiver == null || receiverContext != context) && context != null) {
            receiverContext = context;
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    current = read(c, intent);
                    BatteryRepository.INSTANCE.record(current);
                    for (BatteryMarker m : markers) {
                        m.onBatteryChanged(current);
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    public final synchronized void unregister(BatteryMarker marker) {
        markers.remove(marker);
        Context context = ActivityThread.currentApplication();
        if (markers.isEmpty() && receiver != null && receiverContext == context) {
            receiverContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static BatteryInfo read(Context context, Intent intent) {
        int rawStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        BatteryStatus status = rawStatus >= 1 && rawStatus <= 5 ? BatteryStatus.values()[rawStatus - 1] : BatteryStatus.BATTERY_STATUS_UNKNOWN;
        int rawHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        BatteryHealth health = rawHealth >= 1 && rawHealth <= 7 ? BatteryHealth.values()[rawHealth - 1] : BatteryHealth.BATTERY_HEALTH_UNKNOWN;
        int pluggedTo = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        PlugType plug = pluggedTo == BatteryManager.BATTERY_PLUGGED_AC ? PlugType.AC
                : pluggedTo == BatteryManager.BATTERY_PLUGGED_USB ? PlugType.USB
                : pluggedTo == BatteryManager.BATTERY_PLUGGED_WIRELESS ? PlugType.WIRELESS : PlugType.NONE;
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int level = scale > 0 ? intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / scale : 0;
        int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        boolean charging = status == BatteryStatus.BATTERY_STATUS_CHARGING || status == BatteryStatus.BATTERY_STATUS_FULL;

        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        long chargeCounter = manager == null ? 0 : Math.max(0, manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER));
        long energy = manager == null ? 0 : Math.max(0, manager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER));
        int currentNow = manager == null ? 0 : manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
        double currentMa = currentNow == Integer.MIN_VALUE ? 0 : currentNow / 1000.0;
        double power = voltage * currentMa / 1_000_000.0;
        double capacity = level > 0 ? chargeCounter / 1000.0 * 100 / level : 0;

        long timeToFull = 0;
        if (charging && level < 100) {
            timeToFull = currentMa > 0 && capacity > 0
                    ? (long) (capacity * (100 - level) / 100 / currentMa * 3_600_000)
                    : (100 - level) * CHARGE_MS_PER_PERCENT;
        }
        long now = System.currentTimeMillis();
        long uptime = SystemClock.elapsedRealtime();
        return new BatteryInfo(status, charging, pluggedTo != 0, level, scale, voltage, temperature, plug, currentMa, power,
                health, intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY), capacity, chargeCounter, energy, timeToFull,
                0L, now, uptime, now - uptime, uptime - SystemClock.uptimeMillis(),
                intent.getIntExtra(BatteryManager.EXTRA_CYCLE_COUNT, 0), 0);
    }
}
