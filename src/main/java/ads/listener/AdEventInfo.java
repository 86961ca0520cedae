package ads.listener;

/**
 * What one ad request asks for: its request id, the slot names, when it was made and how long it may wait.
 */
public class AdEventInfo {
    public final String name;
    public final String type;
    public final String mediation;
    public final String format;
    public final long timestamp;
    public final Long delay;

    public AdEventInfo(String name, String type, String mediation, String format, long timestamp, Long delay) {
        this.name = name;
        this.type = type;
        this.mediation = mediation;
        this.format = format;
        this.timestamp = timestamp;
        this.delay = delay;
    }

    public final String getName() {
        return name;
    }

    public final String getType() {
        return type;
    }

    /** The mediation's ad unit (code) id. */
    public final String getMediation() {
        return mediation;
    }

    public final String getFormat() {
        return format;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    /** How long the load may take before it fails with a timeout; null waits for the network. */
    public final Long getDelay() {
        return delay;
    }
}
