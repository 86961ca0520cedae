package App2.core.startup;

/**
 * The stats SDK's numeric settings with their values.
 */
public enum ByteUnit {
    /** Debug reports of the stats SDK: 1 sends them; off. */
    REPORT_SWITCH(0L);

    public final long value;

    ByteUnit(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public static long valueForIndex(int index) {
        return values()[index].value;
    }
}
