/*
 * Caches host-to-address lookups in memory and in persisted preferences, so callers get an answer
 * quickly and lookups run in the background. A call to resolve first accepts a literal address
 * directly, then asks lookupCache for an entry. A missing entry is rebuilt from preferences, and
 * an entry past the ten-hour TTL is treated as absent. A fresh entry is returned at once, while a
 * stale or missing one starts a DnsLookupTask and may wait for it up to the caller's timeout. Each
 * successful task writes the filtered addresses and the time back to both the map and preferences,
 * which is what later reads depend on.
 */
package cn.jiguang.cache4;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.cache5.CacheManager;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class DnsCache {

    /**
     * Shared by every caller and by DnsLookupTask threads, so it is a synchronized map. Each value
     * holds the addresses and the wall-clock millisecond time they were resolved, and that time
     * drives the TTL and staleness checks.
     */
    public final Map<String, Pair<InetAddress[], Long>> cache = Collections.synchronizedMap(new HashMap<String, Pair<InetAddress[], Long>>());
    /**
     * Read without the lock in getInstance, so volatile keeps another thread from seeing a partly
     * constructed instance through the double-checked locking.
     */
    public volatile static DnsCache instance = null;
    public static final Object lock = new Object();
    /**
     * 3,600,000 ms × 10 = 36,000,000 ms, which is ten hours. Beyond that age an entry is not
     * returned at all, not even as a fallback.
     */
    public long ttlMillis = 3600000L * 10;
    // entries older than 15 minutes are refreshed
    public long staleMillis = 60000L * 15;

    public static DnsCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DnsCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an address only when one of the two StringUtils checks accepts the host. Otherwise
     * it returns null, and a getByName failure is logged and also yields null. Both resolve and
     * loadAddresses rely on the null to mean "not usable here".
     */
    private InetAddress parseLiteral(String host) {
        if (StringUtils.isValidAddress(host) || StringUtils.hasMultipleAtMarks(host)) {
            try {
                return InetAddress.getByName(host);
            } catch (UnknownHostException e) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            }
        }
        return null;
    }

    // Returns the cached addresses and whether they are stale, or null when expired or missing
    private Pair<InetAddress[], Boolean> lookupCache(Context context, String host, long ttl, long stale) {
        Pair<InetAddress[], Long> cachedEntry = cache.get(host);
        boolean needReload = false;
        InetAddress[] result = null;
        if (cachedEntry == null || cachedEntry.first == null) {
            needReload = true;
        }

        // With no usable in-memory entry, the age comes from the persisted timestamp for this
        // host, so a process restart does not make older persisted data look new.
        long cacheTime = needReload ? PrefsHelper.getValue(context, Setting.dnsTimestamp(host)) : cachedEntry.second;
        long now = System.currentTimeMillis();
        // Example: resolved at T, now is T + 11 h; T + 36,000,000 ms < now, so null is returned
        // and neither memory nor preferences are consulted for addresses.
        if (now > cacheTime + ttl) {
            return null;
        }
        if (!needReload) {
            result = cachedEntry.first;
        } else {
            // The entry rebuilt from preferences keeps the persisted cacheTime rather than now, so
            // its staleness and expiry continue from the original resolution.
            InetAddress[] addresses = loadAddresses(context, host);
            if (addresses != null) {
                cachedEntry = new Pair<>(addresses, cacheTime);
                cache.put(host, cachedEntry);
                result = addresses;
            }
        }
        if (result != null) {
            // The Boolean is true when the entry is stale. Example: resolved at T, now T + 20 min:
            // 20 min < 10 h so it is returned, and 20 min > 15 min so the flag is true.
            return new Pair<>(result, now > cacheTime + stale);
        }
        return null;
    }

    /**
     * Picks the first address in resolve's order. After a DnsLookupTask that is the first IPv4 or
     * IPv6 address returned by the system resolver. Null when resolve yields null or an empty
     * array.
     */
    public InetAddress getAddress(Context context, String host, long timeout, boolean updateSpO) {
        InetAddress[] addresses = resolve(context, host, timeout, updateSpO);
        if (addresses != null && addresses.length > 0) {
            return addresses[0];
        }
        return null;
    }

    /**
     * An empty or null host yields null, and a literal address is returned without touching the
     * cache.
     */
    public InetAddress[] resolve(Context context, String host, long timeout, boolean updateSpO) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        InetAddress pureAddress = parseLiteral(host);
        if (pureAddress != null) {
            return new InetAddress[]{pureAddress};
        }
        InetAddress[] addresses = null;
        Pair<InetAddress[], Boolean> cachedAddr = lookupCache(context, host, ttlMillis, staleMillis);
        if (cachedAddr != null) {
            addresses = cachedAddr.first;
            // Fresh entry: it is returned immediately. When updateSpO is true, a lookup is also
            // queued so the map and preferences get renewed without the caller waiting.
            if (!cachedAddr.second) {
                if (updateSpO) {
                    FutureTask future = new FutureTask(new DnsLookupTask(context, host, this));
                    EventReporter.postRunnableLater(future);
                }
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + Arrays.toString(addresses));
                return addresses;
            }
        }
        // Reached for a stale entry (addresses holds the stale array) or no entry (addresses is
        // null). A lookup is always queued here, whatever the timeout.
        FutureTask<InetAddress[]> future = new FutureTask(new DnsLookupTask(context, host, this));
        EventReporter.postRunnableLater(future);
        // A zero timeout means do not wait: the caller gets the stale addresses or null, and the
        // queued task refreshes the cache for later calls.
        if (timeout == 0L) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(addresses));
            return addresses;
        }
        InetAddress[] resolved;
        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + host);
            // Waits at most timeout ms. A timeout, interruption or task failure lands in the
            // catch, and the task still updates the cache if it finishes later.
            resolved = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            resolved = null;
        }
        if (resolved != null) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{-105, -36, -128, -34, -68, -13, -73, -9, -95}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(resolved));
            return resolved;
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{80, 29, 71, 31, 123, 50, 112, 54, 102}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                + Arrays.toString(addresses));
        // Fallback when the wait produced nothing: the stale addresses, or null if there were
        // none.
        return addresses;
    }

    /**
     * Rebuilds addresses from the string DnsLookupTask persisted. Entries that parseLiteral
     * rejects are skipped, and null is returned when the setting is empty or no entry survives.
     */
    private InetAddress[] loadAddresses(Context context, String host) {
        String addressString = PrefsHelper.getValue(context, Setting.dnsAddress(host));
        if (TextUtils.isEmpty(addressString)) {
            return null;
        }
        String[] hosts = addressString.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        List<InetAddress> addressList = new LinkedList<>();
        for (String hostAddress : hosts) {
            InetAddress inetAddress = parseLiteral(hostAddress);
            if (inetAddress != null) {
                addressList.add(inetAddress);
            }
        }
        if (addressList.isEmpty()) {
            return null;
        }
        InetAddress[] addresses = addressList.toArray(new InetAddress[0]);
        return addresses;
    }

    /**
     * Performs one blocking system lookup for host. It returns the filtered addresses and stores
     * them in owner's map and in preferences under the same keys that lookupCache and
     * loadAddresses read.
     */
    public static class DnsLookupTask implements Callable<InetAddress[]> {

        public Context appContext;
        public String host;
        public DnsCache owner;

        public DnsLookupTask(Context context, String host, DnsCache owner) {
            this.appContext = context;
            this.host = host;
            this.owner = owner;
        }

        @Override
        public InetAddress[] call() {
            return lookup();
        }

        public InetAddress[] lookup() {
            long startTime;
            // The entry created for the host is later marked 0 after getAllByName returns, or 1
            // when it throws UnknownHostException.
            String transitionId = CacheManager.getInstance().createStringEntry(host);
            InetAddress[] addresses = null;
            try {
                addresses = InetAddress.getAllByName(host);
                CacheManager.getInstance().updateStringEntry(transitionId, 0);
            } catch (UnknownHostException e) {
                CacheManager.getInstance().updateStringEntry(transitionId, 1);
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + e);
                return addresses;
            }
            if (addresses == null || addresses.length == 0) {
                return addresses;
            }
            // keep at most three IPv4 and three IPv6 addresses
            List<InetAddress> list = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            int v4Count = 0;
            int v6Count = 0;
            // Keeps the resolver's order while capping each family at three. Example: [a4, b6, c4,
            // d4, e4, f6] keeps a4, b6, c4, d4, f6. At e4 the IPv4 count is already 3 and it is
            // not IPv6, so it is skipped.
            for (InetAddress w : addresses) {
                boolean choose = false;
                if (v4Count < 3 && w instanceof Inet4Address) {
                    v4Count++;
                    choose = true;
                } else if (v6Count < 3 && w instanceof Inet6Address) {
                    v6Count++;
                    choose = true;
                }
                if (choose) {
                    list.add(w);
                    sb.append(w.getHostAddress()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
                // Stops scanning once both quotas are full, since no later address could be
                // chosen.
                if (v4Count == 3 && v6Count == 3) {
                    break;
                }
            }

            // Happens when no returned address is IPv4 or IPv6, and then nothing is cached or
            // persisted.
            if (list.isEmpty()) {
                return null;
            }
            addresses = list.toArray(new InetAddress[0]);
            startTime = System.currentTimeMillis();
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host
                    + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                    + Arrays.toString(addresses));
            Map<String, Pair<InetAddress[], Long>> cache = DnsCache.getCache(owner);
            // The in-memory update happens before the preference write, so callers of lookupCache
            // see the new addresses even if persisting fails below.
            cache.put(host, new Pair<>(addresses, startTime));
            try {
                // A separator follows every chosen address, so the final character is trimmed
                // before the joined list is saved. The list is non-empty here, so the builder is
                // never empty.
                sb.deleteCharAt(sb.length() - 1);
                PrefsHelper.storeItems(appContext, new Setting[]{Setting.dnsAddress(host).setValue(sb.toString()), Setting.dnsTimestamp(host).setValue(startTime)});
                return addresses;
            } catch (Throwable e) {
                return addresses;
            }
        }
    }

    /**
     * Gives DnsLookupTask the owner's live synchronized map. It returns the map itself, not a
     * copy, and the raw type is assigned to a typed variable by the caller.
     */
    public static Map getCache(DnsCache cache) {
        return cache.cache;
    }
}
