package cleaner.sdk.config;

public enum SizeUnit {
    BYTE(1L),
    KB(1024L),
    MB(1024L * 1024L);

    public final long bytes;

    SizeUnit(long bytes) {
        this.bytes = bytes;
    }
}
