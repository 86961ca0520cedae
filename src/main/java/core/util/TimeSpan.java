package core.util;

import java.util.Map;

/** Totals of a scan result's per-category sizes. */
public final class TimeSpan {
    private final Map<Integer, Long> sizes;
    private final Map<Integer, Integer> counts;

    public TimeSpan(Map<Integer, Long> sizes, Map<Integer, Integer> counts) {
        this.sizes = sizes;
        this.counts = counts;
    }

    /** The summed size of every category that holds at least one file. */
    public long total() {
        long total = 0L;
        for (Map.Entry<Integer, Long> entry : sizes.entrySet()) {
            Integer count = counts.get(entry.getKey());
            if (count != null && count > 0) {
                total += entry.getValue();
            }
        }
        return total;
    }
}
