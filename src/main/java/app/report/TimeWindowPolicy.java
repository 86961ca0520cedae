/*
 * Decides whether reporting is due from elapsed milliseconds, a count and a type, using looser
 * windows soon after install. It returns true when the elapsed time is negative or exceeds a limit
 * of 5 minutes (300000), 15 minutes (900000) or 2 hours (7200000).
 */
package app.report;

import app.context.AppInfo;
import app.stats.core.storage.TimeWindows;

/**
 * 基于时间窗口的上报策略 — 根据距上次上报的时间间隔、计数和类型计算是否可上报
 */
public class TimeWindowPolicy implements IntervalPolicy {
    @Override
    public boolean isIntervalInvalid(long lastUpdateTime, int count, int type) {
        // Soon after install, type 0 is always due, type 1 uses 5 minutes, and type 2 uses 15
        // minutes at count 0. Other types use 2 hours at count 0, and every type uses 5 minutes
        // otherwise.
        boolean isRecentInstall = TimeWindows.isRecentlyInstalled(AppInfo.getContext());

        if (isRecentInstall) {
            if (type == 0) {
                return true;
            }
            if (type != 1) {
                if (type != 2) {
                    if (count == 0) {
                        return lastUpdateTime < 0 || lastUpdateTime > 7200000L;
                    } else {
                        return lastUpdateTime < 0 || lastUpdateTime > 300000L;
                    }
                } else {
                    if (count == 0) {
                        return lastUpdateTime < 0 || lastUpdateTime > 900000L;
                    } else {
                        return lastUpdateTime < 0 || lastUpdateTime > 300000L;
                    }
                }
            } else {
                return lastUpdateTime < 0 || lastUpdateTime > 300000L;
            }
        } else {
            // After that period, type is ignored. For example, an elapsed time of 600000 is due at
            // count 3 but not at count 0.
            if (count == 0) {
                return lastUpdateTime < 0 || lastUpdateTime > 7200000L;
            } else {
                return lastUpdateTime < 0 || lastUpdateTime > 300000L;
            }
        }
    }
}
