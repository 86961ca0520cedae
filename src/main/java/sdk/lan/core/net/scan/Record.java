package sdk.lan.core.net.scan;

/** A host of the local network that answered a probe. */
public class Record implements Comparable<Record> {
    private String url;
    private String key;
    private ScanResponse.FirmInfo group;
    private int type;

    public Record() {
    }

    public Record(String url, String key, ScanResponse.FirmInfo group) {
        this.url = url;
        this.key = key;
        this.group = group;
    }

    /** The host's address. */
    public String getUrl() {
        return url;
    }

    /** The host and the port that answered. */
    public String getKey() {
        return key;
    }

    /** What the device announced of itself, or null when it told nothing. */
    public ScanResponse.FirmInfo getGroup() {
        return group;
    }

    public void setType(int type) {
        this.type = type;
    }

    /** Orders hosts by address, so that the list reads as the subnet does. */
    @Override
    public int compareTo(Record other) {
        return Long.compare(order(url), order(other.url));
    }

    private static long order(String address) {
        long value = 0;
        if (address == null) {
            return Long.MAX_VALUE;
        }
        for (String part : address.split("\\.")) {
            try {
                value = value * 256 + Integer.parseInt(part);
            } catch (NumberFormatException e) {
                return Long.MAX_VALUE;
            }
        }
        return value;
    }
}
