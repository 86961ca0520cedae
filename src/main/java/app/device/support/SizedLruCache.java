package app.device.support;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map that keeps at most maxSize entries, dropping the one used longest ago. */
public class SizedLruCache<K, V> extends LinkedHashMap<K, V> {
    public final int maxSize;

    public SizedLruCache(int maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        return size() > maxSize;
    }
}
