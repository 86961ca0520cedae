package cn.jiguang.prefs;

/** Settings that the core keeps in its persistent file (the ones that outlive a clear of its preferences). */
public class PersistentCache<T> extends Setting<T> {
    public static final String persistentGroup = "cn.jiguang.prefs.persistent";

    public PersistentCache(String label, T value, boolean sensitive) {
        super(persistentGroup, label, value, true, sensitive);
    }

    @Override
    public PersistentCache<T> setValue(T value) {
        super.setValue(value);
        return this;
    }

    public static PersistentCache<String> account() {
        return new PersistentCache<String>("account", "", false);
    }

    public static PersistentCache<Integer> configInt() {
        return new PersistentCache<Integer>("configInt", 0, false);
    }

    public static PersistentCache<Integer> groupInt() {
        return new PersistentCache<Integer>("groupInt", 0, false);
    }

    public static PersistentCache<String> groupString() {
        return new PersistentCache<String>("groupString", "", false);
    }

    public static PersistentCache<Long> groupLong() {
        return new PersistentCache<Long>("groupLong", 0L, false);
    }

    public static PersistentCache<Long> persistentLong() {
        return new PersistentCache<Long>("persistentLong", 0L, false);
    }

    public static PersistentCache<String> persistentString() {
        return new PersistentCache<String>("persistentString", "", false);
    }

    public static PersistentCache<String> sensitiveString() {
        return new PersistentCache<String>("sensitiveString", "", true);
    }

    public static PersistentCache<Long> saveTime() {
        return new PersistentCache<Long>("saveTime", 0L, false);
    }

    public static PersistentCache<Boolean> stopped() {
        return new PersistentCache<Boolean>("stopped", false, false);
    }

    public static PersistentCache<String> deviceRecord() {
        return new PersistentCache<String>("deviceRecord", "{}", false);
    }

    public static PersistentCache<String> strategy() {
        return new PersistentCache<String>("strategy", "{}", false);
    }
}
