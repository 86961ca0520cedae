package battery.state;

/** A recorded battery level (percent) and when it was read. */
public final class UsageEntry {
    public final long time;
    public final int value;

    public UsageEntry(long time, int value) {
        this.time = time;
        this.value = value;
    }

    public long getTime() {
        return time;
    }

    public int getValue() {
        return value;
    }
}
