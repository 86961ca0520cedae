package track.event.model;

/**
 * A stored event as the report groups it: its number and value, time, network type, the app's
 * version code and name, the channel and the module that sent it.
 */
public class EventRecord {
    public int eventNumber;
    public String eventValue;
    public long eventTime;
    public int networkType;
    public int versionCode;
    public String versionName;
    public String channel;
    public String module;

    public int getEN() {
        return eventNumber;
    }

    public String getEV() {
        return eventValue;
    }

    public long getET() {
        return eventTime;
    }

    public int getNT() {
        return networkType;
    }

    public int getVC() {
        return versionCode;
    }

    public String getVN() {
        return versionName;
    }

    public String getCI() {
        return channel;
    }

    public String getMN() {
        return module;
    }
}
