package battery.state;

import android.app.ActivityThread;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import battery.state.callback.LoadCallback;

/**
 * The battery records: every state the {@link BatteryMonitor} reads is kept as a sample (time, level, charging) for
 * a week, in the SharedPreferences file "battery_records"; charge sessions, day counters and hourly levels come
 * from the samples.
 */
public final class BatteryRepository {
    public static final BatteryRepository INSTANCE = new BatteryRepository();
    public static final long DAY_MS = 86_400_000L;
    static final long KEEP_MS = 7 * DAY_MS;

    private final List<long[]> samples = new ArrayList<>();
    private Context loadedFor;

    private SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences("battery_records", Context.MODE_PRIVATE);
    }

    private void load() {
        Context app = ActivityThread.currentApplication();
        if (loadedFor == app) {
            return;
        }
        loadedFor = app;
        samples.clear();
        for (String s : prefs().getString("samples", "").split(";")) {
            String[] p = s.split(",");
            if (p.length == 3) {
                samples.add(new long[]{Long.parseLong(p[0]), Long.parseLong(p[1]), Long.parseLong(p[2])});
            }
        }
    }

    public synchronized void record(BatteryInfo info) {
        load();
        long now = info.getTimestamp();
        samples.add(new long[]{now, info.getLevel(), info.charging ? 1 : 0});
        while (!samples.isEmpty() && samples.get(0)[0] < now - KEEP_MS) {
            samples.remove(0);
        }
        StringBuilder b = new StringBuilder();
        for (long[] s : samples) {
            b.append(s[0]).append(',').append(s[1]).append(',').append(s[2]).append(';');
        }
        prefs().edit().putString("samples", b.toString()).apply();
    }

    public BatteryInfo currentState() {
        return BatteryMonitor.locator.getCurrentStatus();
    }

    public void register(BatteryMarker marker) {
        BatteryMonitor.locator.register(marker);
    }

    public void unregister(BatteryMarker marker) {
        BatteryMonitor.locator.unregister(marker);
    }

    /** The charge sessions recorded, oldest first; one still charging has no end. */
    public synchronized List<ChargeSession> sessions() {
        load();
        List<ChargeSession> list = new ArrayList<>();
        ChargeSession open = null;
        for (long[] s : samples) {
            if (s[2] == 1 && open == null) {
                open = new ChargeSession();
                open.setStartTime(s[0]);
                open.setStartLevel((int) s[1]);
                list.add(open);
            } else if (s[2] == 0 && open != null) {
                open.setEndTime(s[0]);
                open.setEndLevel((int) s[1]);
                open = null;
            }
        }
        return list;
    }

    /** Hands on the last finished charge session, or null. */
    public void observeSessions(LoadCallback<ChargeSession> callback) {
        ChargeSession last = null;
        for (ChargeSession s : sessions()) {
            if (s.getEndTime() > 0) {
                last = s;
            }
        }
        callback.updateEntries(last);
    }

    /** Per day from {@code from} to {@code to}: time charging and discharging, and charge sessions ended. */
    public synchronized void queryBatteryCounters(long from, long to, LoadCallback<List<BatteryCounters>> callback) {
        load();
        Map<Long, BatteryCounters> days = new LinkedHashMap<>();
        for (long day = startOfDay(from); day <= to; day += DAY_MS) {
            BatteryCounters c = new BatteryCounters();
            c.setTotalTime(day);
            days.put(day, c);
        }
        for (int i = 1; i < samples.size(); i++) {
            long[] a = samples.get(i - 1);
            long[] b = samples.get(i);
            BatteryCounters c = days.get(startOfDay(a[0]));
            if (c == null || a[0] < from || b[0] > to) {
                continue;
            }
            if (a[2] == 1) {
                c.setChargeTime(c.getChargeTime() + b[0] - a[0]);
                if (b[2] == 0) {
                    c.setCycles(c.getCycles() + 1);
                }
            } else {
                c.setDischargeTime(c.getDischargeTime() + b[0] - a[0]);
            }
        }
        callback.updateEntries(new ArrayList<>(days.values()));
    }

    public void loadRange(long from, long to, LoadCallback<List<BatteryCounters>> callback) {
        queryBatteryCounters(from, to, callback);
    }

    /** Day start to time spent discharging that day. */
    public void queryUsageMap(long from, long to, LoadCallback<Map<Long, Long>> callback) {
        queryBatteryCounters(from, to, counters -> {
            Map<Long, Long> map = new LinkedHashMap<>();
            for (BatteryCounters c : counters) {
                map.put(c.getTotalTime(), c.getDischargeTime());
            }
            callback.updateEntries(map);
        });
    }

    /** The time spent discharging from {@code from} to {@code to}. */
    public void queryUsageTime(long from, long to, LoadCallback<Long> callback) {
        queryBatteryCounters(from, to, counters -> {
            long sum = 0;
            for (BatteryCounters c : counters) {
                sum += c.getDischargeTime();
            }
            callback.updateEntries(sum);
        });
    }

    /** The last level read in each hour from {@code from} to {@code to}. */
    public synchronized void queryUsageEntries(long from, long to, LoadCallback<List<UsageEntry>> callback) {
        load();
        Map<Long, UsageEntry> hours = new LinkedHashMap<>();
        for (long[] s : samples) {
            if (s[0] >= from && s[0] <= to) {
                hours.put(s[0] / 3_600_000L, new UsageEntry(s[0], (int) s[1]));
            }
        }
        callback.updateEntries(new ArrayList<>(hours.values()));
    }

    /** Each app's foreground time from {@code from} to {@code to} (usage access needed), most used first. */
    public List<ByteUnit> loadStats(long from, long to) {
        Context context = ActivityThread.currentApplication();
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        Map<String, long[]> byPackage = new LinkedHashMap<>();
        long total = 0;
        List<UsageStats> stats = manager == null ? null : manager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, from, to);
        if (stats != null) {
            for (UsageStats s : stats) {
                if (s.getTotalTimeInForeground() <= 0 || s.getPackageName().equals(context.getPackageName())) {
                    continue;
                }
                long[] v = byPackage.get(s.getPackageName());
                if (v == null) {
                    v = new long[2];
                    byPackage.put(s.getPackageName(), v);
                }
                v[0] += s.getTotalTimeInForeground();
                v[1] = Math.max(v[1], s.getLastTimeUsed());
                total += s.getTotalTimeInForeground();
            }
        }
        List<ByteUnit> result = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        for (Map.Entry<String, long[]> e : byPackage.entrySet()) {
            String title;
            try {
                title = pm.getApplicationLabel(pm.getApplicationInfo(e.getKey(), 0)).toString();
            } catch (PackageManager.NameNotFoundException ex) {
                continue;
            }
            result.add(new ByteUnit(e.getKey(), title, e.getValue()[1], e.getValue()[0] * 100f / total));
        }
        Collections.sort(result, (x, y) -> Float.compare(y.getProgress(), x.getProgress()));
        return result;
    }

    static long startOfDay(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
