package netmonitor.connection;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the last addresses that each host name resolved to, for when the lookup fails later.
 */
public final class DnsRecorder {

    public static final ConcurrentHashMap<String, List<InetAddress>> cache = new ConcurrentHashMap<>();

    public static List<InetAddress> record(String host, String key, List<InetAddress> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            cache.put(key, new ArrayList<>(addresses));
        }
        return addresses;
    }

    public static List<InetAddress> lookupCached(String host) {
        return cache.get(host);
    }
}
