/*
 * Mutable record of one charge session's start and end times and levels, each held at -1 until a
 * caller assigns it.
 */
package battery.state;

public final class ChargeSession {
    public long startTime = -1L;
    public long endTime = -1L;
    public int startLevel = -1;
    public int endLevel = -1;

    /**
     * Both times must be set first. With only startTime set to 1000, the result is -1 - 1000 =
     * -1001.
     */
    public final long getDuration() {
        return this.endTime - this.startTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public final int getStartLevel() {
        return this.startLevel;
    }

    public final void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

    public final int getEndLevel() {
        return this.endLevel;
    }
}
