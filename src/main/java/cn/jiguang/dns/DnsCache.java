/*
 * Resolves a name to host-and-port pairs by querying DNS name servers directly, and keeps the
 * answers in a memory map backed by preferences. lookup calls getCachedEntry, which serves stored
 * pairs until maxAge passes and flags them for refresh once refreshInterval passes. When nothing
 * is cached or the entry is flagged, a DomainLookupTask runs queryDomain and, on a non-empty
 * answer, saveToCache calls persist to update both stores. Callers can wait a bounded time for the
 * fresh answer or take the cached one.
 */
package cn.jiguang.dns;

import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.cache5.CacheManager;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.connect.HostPort;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.resolver.AddressResolver;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class DnsCache {
    /**
     * Declared volatile so the double-checked locking in getInstance sees a fully built object;
     * lock guards the one-time creation.
     */
    public static volatile DnsCache instance;
    public static final Object lock = new Object();

    public long maxAge = 1000 * 60 * 60 * 24; // 1 day
    public long refreshInterval = 1000 * 60 * 30; // 30 minutes
    /**
     * Maps a lookup key to its host-port set and the time in milliseconds it was stored.
     */
    public final Map<String, Pair<LinkedHashSet<HostPort>, Long>> cache = new HashMap<String, Pair<LinkedHashSet<HostPort>, Long>>();

    public static DnsCache getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null)
                    instance = new DnsCache();
            }
        }

        return instance;
    }

    /**
     * Builds a one-question message for the domain joined with ConfigManager.root, using record
     * type 33 and class 1, and encodes it with 65535 as the limit passed to toWire.
     */
    public static byte[] buildQuery(String domain) throws IOException {
        DnsRecord record = DnsRecord.newRecord(ConfigManager.concatenate(ConfigManager.fromString(domain), ConfigManager.root), 33, 1);

        ReportConfig messagePacket = ReportConfig.newQuery(record);
        return messagePacket.toWire(65535);
    }

    /**
     * 主動解析域名，連接埠，可能會超過3s
     */
    public static LinkedHashSet<HostPort> queryDomain(String domain) {
        // Null or empty input returns null, while having no configured name servers returns an
        // empty set, so callers must handle both.
        if (TextUtils.isEmpty(domain))
            return null;

        byte[] query;
        try {
            query = buildQuery(domain);
        } catch (IOException e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            return null;
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + domain);

        // The entry created here is updated after the query: with 0 when the loop finishes and
        // with 2 when a Throwable escapes.
        String cacheGuid = CacheManager.getInstance().createStringEntry(domain);

        LinkedHashSet<HostPort> list = new LinkedHashSet<HostPort>();

        try {
            String[] routes = NameServerConfig.getInstance().getServers();

            if (routes == null || routes.length == 0) {
                return list;
            }

            // A LinkedHashSet drops routes that resolve to the same address and keeps the
            // configured order.
            Set<InetAddress> addresses = new LinkedHashSet<InetAddress>();

            AddressResolver resolver = AddressResolver.getInstance();
            for (String route : routes) {
                //同步 3秒后还没解析出域名就放弃了
                InetAddress address = resolver.getAddress(null, route, 3000L, false);
                if (address != null)
                    addresses.add(address);
            }

            // Every reachable server is asked and their answers are merged into one set; an
            // IOException only skips that server.
            for (InetAddress addr : addresses) {
                ReportConfig responsePacket;
                try {
                    // Port 53 is the standard DNS port; each server gets a deadline one second
                    // from now.
                    byte[] answer = QueryClient.sendAndReceive(null, new InetSocketAddress(addr, 53), query, System.currentTimeMillis() + 1000);
                    responsePacket = new ReportConfig(answer);
                } catch (IOException e) {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + addr.getHostAddress() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    continue;
                }

                DnsRecord answerRecord = responsePacket.getQuestion();
                // A response without a question record ends the whole loop, so later servers are
                // not asked.
                if (answerRecord == null) {
                    break;
                }

                for (RecordSet record : responsePacket.getSection(1)) {
                    if (record.getType() != answerRecord.getType() || record.getRecordClass() != answerRecord.getRecordClass() || !record.getName().equals(answerRecord.getName())) {
                        continue;
                    }

                    for (Iterator it = record.records(); it.hasNext(); ) {
                        ServiceRecord cname = (ServiceRecord) it.next();
                        if (cname.getPort() <= 0)
                            continue;

                        String name = cname.getTarget().toString();
                        if (TextUtils.isEmpty(name))
                            continue;

                        // When the name ends with the given suffix, its last character is removed.
                        if (name.endsWith(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))
                            name = name.substring(0, name.length() - 1);

                        HostPort hostPort = new HostPort(name, cname.getPort());
                        if (hostPort.isValid())
                            list.add(hostPort);
                    }
                }

            }

            CacheManager.getInstance().updateStringEntry(cacheGuid, 0);
        } catch (Throwable e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
            CacheManager.getInstance().updateStringEntry(cacheGuid, 2);
        }

        return list;
    }


    /**
     * Returns the cached set together with a flag that says whether it is older than
     * refreshInterval. Returns null when nothing usable exists or the entry is older than maxAge.
     * An absent or empty memory entry falls back to the preference values. Example with the
     * defaults: for an entry stored at T, a call at T+10 min gives flag false, a call at T+45 min
     * gives flag true, and a call after T+24 h gives null.
     */
    private Pair<LinkedHashSet<HostPort>, Boolean> getCachedEntry(String key, long maxAge, long refreshInterval) {
        Pair<LinkedHashSet<HostPort>, Long> entry = cache.get(key);
        // check cache, if not exist, check pref
        boolean isLoadFromCache = entry == null || entry.first == null || entry.first.size() == 0;
        long timestamp = isLoadFromCache ? (Long) PrefsHelper.getValue(null, Setting.prefixedLongE(key)) : entry.second;
        long currentTime = System.currentTimeMillis();
        // ignored if expired
        if (currentTime > timestamp + maxAge)
            return null;

        LinkedHashSet<HostPort> buffer = new LinkedHashSet<HostPort>();
        if (isLoadFromCache) {
            String cached = (String) PrefsHelper.getValue(null, Setting.prefixedSensitiveD(key));
            if (!TextUtils.isEmpty(cached)) {
                String[] array = cached.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                HostPort hostPort;
                for (String s : array) {
                    hostPort = HostPort.parse(s);
                    if (hostPort != null && hostPort.isValid())
                        buffer.add(hostPort);
                }

                // Loaded pairs go into the memory map stamped with the current time, not the
                // stored time, so later ages are counted from this load.
                cache.put(key, new Pair<LinkedHashSet<HostPort>, Long>(buffer, System.currentTimeMillis()));
            }
        } else {
            buffer = entry.first;
        }

        if (!buffer.isEmpty())
            return new Pair<LinkedHashSet<HostPort>, Boolean>(buffer, currentTime > timestamp + refreshInterval);
        else
            return null;
    }

    /**
     * Writes a result to the memory map, and to preferences as one joined string plus its
     * timestamp. Empty sets and a null time are ignored, so an empty query result never replaces
     * the previous answer.
     */
    private void persist(String key, Pair<LinkedHashSet<HostPort>, Long> pair) {
        if (pair.first == null || pair.first.size() <= 0 || pair.second == null)
            return;

        cache.put(key, pair);

        StringBuilder sb = new StringBuilder();
        for (HostPort s : pair.first) {
            sb.append(s.toString()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // The size check above ensures at least one entry was appended before the trailing
        // character is removed.
        sb.deleteCharAt(sb.length() - 1);
        PrefsHelper.storeItems(null, new Setting[]{
                Setting.prefixedSensitiveD(key).setValue(sb.toString()),
                Setting.prefixedLongE(key).setValue(pair.second)});
    }

    /**
     * Returns cached entries for the key and starts a background query when the cache is missing
     * or due for refresh; waits up to the timeout (in milliseconds) for the fresh result.
     */
    public LinkedHashSet<HostPort> lookup(String key, long timeout) {
        LinkedHashSet<HostPort> result = null;

        if (TextUtils.isEmpty(key))
            return result;

        // A null entry falls through to start a query while result stays null.
        Pair<LinkedHashSet<HostPort>, Boolean> entry = getCachedEntry(key, this.maxAge, this.refreshInterval);
        // check if cache expired
        if (entry != null) {
            result = entry.first != null && entry.first.size() > 0 ? entry.first : null;
            // if expired, trigger a query
            if (!entry.second) {
                return result;
            }
        }

        // The task stores any non-empty answer itself, so the cache is refreshed even when the
        // caller stops waiting.
        FutureTask<LinkedHashSet<HostPort>> future = new FutureTask<LinkedHashSet<HostPort>>(new DomainLookupTask(key, this));

        EventReporter.postRunnableLater(future);

        // A zero timeout never waits: it returns the stale or null cached result while the query
        // goes on.
        if (timeout == 0) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
            return result;
        }

        LinkedHashSet<HostPort> queried = null;
        try {
            // A timeout or task failure is logged and falls back to the cached result below, as
            // does an empty query result.
            queried = future.get(timeout, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }

        if (queried != null && queried.size() > 0) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + queried);
            return queried;
        }

        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * Raw Callable whose call returns queryAndCache's set, which may be null or empty; only
     * non-empty sets are saved, stamped with the current time.
     */
    public static class DomainLookupTask implements Callable {
        public String domain;
        public DnsCache owner;

        public DomainLookupTask(String domain, DnsCache owner) {
            this.domain = domain;
            this.owner = owner;
        }

        public LinkedHashSet<HostPort> queryAndCache() {
            LinkedHashSet<HostPort> result = queryDomain(domain);
            if (result != null && result.size() > 0) {
                saveToCache(owner, domain, new Pair<LinkedHashSet<HostPort>, Long>(result, System.currentTimeMillis()));
            }

            return result;
        }

        @Override
        public Object call() {
            return queryAndCache();
        }
    }

    /**
     * Static entry point that lets the nested task reach the private persist; taskResult must hold
     * a host-port set and a Long time.
     */
    public static void saveToCache(DnsCache cache, String key, Pair taskResult) {
        cache.persist(key, taskResult);
    }
}
