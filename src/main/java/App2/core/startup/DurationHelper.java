package App2.core.startup;

public class DurationHelper {

    public static long getDuration(ByteUnit unit) {
        try {
            int index = unit.ordinal();
            // The looked-up value is discarded; the unit's own value is returned.
            getDurationFor(index);
        } catch (Exception ignore) {
        }
        return unit.getValue();
    }

    public static long getDurationFor(int index) {
        return ByteUnit.valueForIndex(index);
    }
}
