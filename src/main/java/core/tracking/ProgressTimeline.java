package core.tracking;

/** The start time of the latest scan, read when its end is reported. */
public final class ProgressTimeline {
    private static volatile ProgressTimeline current;

    public final Span span;

    private ProgressTimeline(long startTime) {
        span = new Span(startTime);
    }

    public static ProgressTimeline current() {
        return current;
    }

    public static void start() {
        current = new ProgressTimeline(System.currentTimeMillis());
    }

    public Span getSpan() {
        return span;
    }

    public static final class Span {
        public final long startTime;

        Span(long startTime) {
            this.startTime = startTime;
        }

        public long getStartTime() {
            return startTime;
        }
    }
}
