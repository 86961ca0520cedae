/*
 * Mutable holder for four battery counters: discharge, charge and total times, plus a cycle count.
 * It has plain getters and setters with no checks, so callers keep the times consistent with each
 * other.
 */
package battery.state;

public final class BatteryCounters {
    public long dischargeTime;
    public long chargeTime;
    public long totalTime;
    /**
     * The cycle count is an int while the times are longs, and no setter rejects negative values.
     */
    public int cycles;

    public final void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public final long getTotalTime() {
        return this.totalTime;
    }

    public final void setChargeTime(long chargeTime) {
        this.chargeTime = chargeTime;
    }

    public final long getChargeTime() {
        return this.chargeTime;
    }

    public final void setCycles(int cycles) {
        this.cycles = cycles;
    }

    public final int getCycles() {
        return this.cycles;
    }

    public final void setDischargeTime(long dischargeTime) {
        this.dischargeTime = dischargeTime;
    }

    public final long getDischargeTime() {
        return this.dischargeTime;
    }

    public final void setReserved(long value) {
    }
}
