package cn.jiguang.connect;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Orders server addresses by how they did before: addresses that connected come first, the fastest
 * first; untried ones follow; those that failed last.
 */
public class AddressSelector {
    private static final Map<HostPort, long[]> results = new HashMap<>();

    /** Records a connect attempt: result 1 for success, else failure, with the time it took. */
    public static synchronized void reportResult(Context context, HostPort hostPort, int result, long connectTime) {
        if (hostPort == null) {
            return;
        }
        results.put(hostPort, new long[]{result, connectTime});
    }

    public static synchronized LinkedHashSet<HostPort> select(Context context, LinkedHashSet<HostPort> addresses, long now) {
        List<HostPort> ordered = new ArrayList<>(addresses);
        java.util.Collections.sort(ordered, (a, b) -> Long.compare(rank(a), rank(b)));
        return new LinkedHashSet<>(ordered);
    }

    private static long rank(HostPort hostPort) {
        long[] r = results.get(hostPort);
        if (r == null) {
            return Long.MAX_VALUE / 2;
        }
        return r[0] == 1 ? r[1] : Long.MAX_VALUE;
    }
}
