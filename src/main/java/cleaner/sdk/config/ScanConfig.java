package cleaner.sdk.config;

/**
 * Scan settings: cache size, retries, priority, timeout, folder depth, batch size and the
 * longest time a scan may run.
 */
public final class ScanConfig {
    public final long cacheSize;
    public final int retries;
    public final int priority;
    public final long timeout;
    public final int maxDepth;
    public final int batchSize;
    public final long maxDuration;

    private ScanConfig(Builder builder) {
        cacheSize = builder.cacheSize;
        retries = builder.retries;
        priority = builder.priority;
        timeout = builder.timeout;
        maxDepth = builder.maxDepth;
        batchSize = builder.batchSize;
        maxDuration = builder.maxDuration;
    }

    public static final class Builder {
        private long cacheSize = 10L * 1024 * 1024;
        private int retries = 1;
        private int priority = 1;
        private long timeout = 30_000L;
        private int maxDepth = 16;
        private int batchSize = 9;
        private long maxDuration = 3_000_000L;

        public Builder setCacheSize(long size, SizeUnit unit) {
            cacheSize = size * unit.bytes;
            return this;
        }

        public Builder setRetries(int retries) {
            this.retries = retries;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setTimeout(long timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setMaxDepth(int maxDepth) {
            this.maxDepth = maxDepth;
            return this;
        }

        public Builder setBatchSize(int batchSize) {
            this.batchSize = batchSize;
            return this;
        }

        public Builder setMaxDuration(long maxDuration) {
            this.maxDuration = maxDuration;
            return this;
        }

        public ScanConfig build() {
            return new ScanConfig(this);
        }
    }
}
