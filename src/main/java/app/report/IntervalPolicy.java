/*
 * Judges from elapsed milliseconds, a count and a type whether reporting is due.
 */
package app.report;

/**
 * 上报间隔策略 — 根据距上次上报的时长、计数和类型，判断是否满足上报条件
 */
public interface IntervalPolicy {

    boolean isIntervalInvalid(long lastUpdateTime, int count, int type);
}
