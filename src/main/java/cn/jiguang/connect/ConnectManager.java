/*
 * Opens a server connection by feeding candidate host:port pairs into one shared TaskRunner, where
 * probe tasks post their outcome and the first posted result ends all trying. connect() sets the
 * callback, then tries the stored address list and the group from session.fetchConfig under a 12 s
 * uptime deadline. It then always runs connectFallback and waits up to 60 s for the queue result.
 * triedAddresses and addressFilter are shared by every stage, so an address probed in one stage is
 * skipped in the later ones. callback must be set before any tryAddress call, because tryAddress
 * reads callback.stopped.
 */
package cn.jiguang.connect;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.config3.ServerConfig;
import cn.jiguang.cache4.DnsCache;
import cn.jiguang.device3.ContextSettings;
import cn.jiguang.device3.IoUtils;
import cn.jiguang.dnslookup.DnsLookup;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.BaseConnection;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * 连接管理器
 * 
 * 负责建立与服务器的连接，协调连接顺序和重试策略。
 * 管理地址池，支持缓存地址、动态获取和回退地址三级策略。
 */
public class ConnectManager {

    // ==================== 字段 ====================
    public ReportManager session;
    /**
     * Holds both unresolved candidates and resolved ip:port pairs; entries are only ever added, so
     * exclusions build up across stages and across repeated connect calls on one instance.
     */
    public LinkedHashSet<HostPort> triedAddresses = new LinkedHashSet<>();
    /**
     * connect() accepts a BaseConnection from this queue or rethrows an Exception; tryAddress
     * posts CodeException -991 here when the callback is stopped.
     */
    public TaskRunner resultQueue;
    /**
     * Replaced at the start of connect and cleared at the start of tryAddressesUntil; a false from
     * add() means tryAddress schedules no probe for that address.
     */
    public AddressPool addressFilter;
    public ReportTask callback;
    /**
     * Assigned only in tryAddressesUntil and never reset, so the config-host retry runs at most
     * once per ConnectManager instance, nested call included.
     */
    public ProbeTask2 activeTask;

    // ==================== 构造函数 ====================
    
    public ConnectManager(ReportManager session) {
        this.resultQueue = new TaskRunner(5, 2000, null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.addressFilter = new AddressPool();
        this.session = session;
    }

    // ==================== 地址加载 ====================

    private void tryAddressSet(LinkedHashSet<HostPort> addrs) {
        // Mutates the caller's set; if every entry was already tried, nothing is selected or
        // probed.
        addrs.removeAll(triedAddresses);
        if (addrs.isEmpty()) return;

        // Passes 0L as the time argument, where tryAddressesUntil passes the current wall-clock
        // time.
        LinkedHashSet<HostPort> sorted = AddressSelector.select(
                session.appContext, addrs, 0L);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + sorted
        );

        // A false from tryAddress only means one probe was scheduled or the address was skipped,
        // so the loop goes on; true means a result exists or the callback stopped.
        for (HostPort addr : sorted) {
            if (tryAddress(addr)) {
                return;
            }
        }
    }

    /**
     * Probes addrs until the uptime deadline, waits for a result, and if none arrives asks a
     * config host for a new address group, then recurses into that group with the same deadline.
     */
    private void tryAddressesUntil(LinkedHashSet<HostPort> addrs, long deadline) {
        // triedAddresses is not reset here, so addresses from earlier stages stay excluded.
        addressFilter.clear();
        resultQueue.clearQueue();
        addrs.removeAll(triedAddresses);

        LinkedHashSet<HostPort> sorted = AddressSelector.select(
                session.appContext, addrs, System.currentTimeMillis());
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + sorted
        );

        if (sorted.isEmpty()) {
            return;
        }

        // 逐个尝试连接
        for (HostPort addr : sorted) {
            // The deadline was built from uptimeMillis in connect, so both sides use the same
            // clock, and wall-clock changes cannot shorten or extend it.
            long now = SystemClock.uptimeMillis();
            if (now >= deadline || tryAddress(addr)) {
                return;
            }
        }

        // 等待结果
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        // Example: with a 12000 ms budget and 9000 ms already spent, the wait below lasts at most
        // 3000 ms.
        long remaining = deadline - SystemClock.uptimeMillis();
        if (remaining <= 0) {
            return;
        }
        
        Object result = resultQueue.awaitResult(remaining);
        if (result != null) {
            return;
        }
        // Stops if a retry task was created earlier, which limits the retry to a single run.
        if (activeTask != null) {
            return;
        }

        // 构建已尝试的主机集合
        Set<String> triedHosts = new HashSet<>();
        // Only hosts that resolved enter triedAddresses, so entries dropped for being invalid or
        // failing DNS are left out of triedHosts.
        for (HostPort addr : sorted) {
            if (triedAddresses.contains(addr)) {
                triedHosts.add(addr.host);
            }
        }

        // 使用备用地址重试
        int uploadChannel = session.queryFlags();
        // Flag values 0 and 1 select configHostPort(true); any other value, such as 2, selects
        // configHostPort(false).
        boolean defaultChannel = (uploadChannel == 1
                || uploadChannel == 0);
        
        HostPort retryAddr = HostPort.parse(PrefsHelper.getValue(
                session.appContext, Setting.configHostPort(defaultChannel)));
        if (retryAddr == null) {
            return;
        }

        // Unlike tryAddress, this resolve passes false as its last argument; only the first
        // returned address is used.
        InetAddress[] ips = DnsCache.getInstance().resolve(
                session.appContext, retryAddr.host, 3000L, false);
        if (ips == null || ips.length <= 0) {
            return;
        }
        retryAddr.address = ips[0];

        remaining = deadline - SystemClock.uptimeMillis();
        // Example: with 8 ms left, the retry is skipped; at least 10 ms must remain.
        if (remaining < 10) {
            return;
        }

        // 重试连接
        activeTask = new ProbeTask2(session, retryAddr, triedHosts);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + retryAddr + StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + triedHosts
        );

        // The task is passed to JCoreManager.onEvent with code 11; get waits at most remaining ms
        // and throws TimeoutException if no value arrives in time.
        FutureTask futureTask = new FutureTask(activeTask);
        try {
            JCoreManager.onEvent(null, null, 11, 
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, futureTask);
            ReportConfig result2 = (ReportConfig) futureTask.get(remaining, TimeUnit.MILLISECONDS);
            
            LinkedHashSet<HostPort> retryAddrs = null;
            if (result2 != null) {
                retryAddrs = result2.firstGroup;
            }
            
            if (retryAddrs != null && !retryAddrs.isEmpty()) {
                session.buildSnapshot(result2.sourceInfo);
                // The same deadline is reused, so the nested attempt cannot extend the overall
                // budget, and activeTask is already set, so it cannot retry again.
                tryAddressesUntil(retryAddrs, deadline);
            }
        } catch (Throwable t) {
            Logger2.warnForced(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t
            );
        }
    }

    // ==================== 辅助方法 ====================

    private boolean shouldRefresh() {
        // True only when the stored network info matches the current one and IoUtils.isTimeExpired
        // reports the stored update time as not expired against 180000 ms; connect then tries the
        // stored list before fetching config.
        String currentSettings = ContextSettings.getStringSetting(session.appContext);
        boolean isNetworkChanged = isNetworkChanged(session.appContext, currentSettings);
        long lastUpdateTime = PrefsHelper.getValue(session.appContext, Setting.addressListUpdateTime());

        long FORCE_UPDATE_THRESHOLD = 180000L; // 3分钟
        return !isNetworkChanged && !IoUtils.isTimeExpired(lastUpdateTime, FORCE_UPDATE_THRESHOLD);
    }

    public static boolean isNetworkChanged(Context context, String currentData) {
        // Empty current data counts as a change, which forces connect to fetch config before it
        // uses the stored list.
        if (TextUtils.isEmpty(currentData)) {
            return true;
        }

        String lastNetworkData = PrefsHelper.getValue(context, Setting.lastNetworkInfo());
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentData + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + lastNetworkData
        );
        // A missing stored value is null, and equalsIgnoreCase(null) is false, so a first run
        // counts as changed.
        return !currentData.equalsIgnoreCase(lastNetworkData);
    }

    /**
     * Returns true when callers should stop trying further addresses (a result exists, or the
     * callback stopped and -991 was posted); returns false to move on. At most one probe is
     * scheduled per call, for the first shuffled IP that is neither tried nor rejected by
     * addressFilter.
     */
    private boolean tryAddress(HostPort addr) {
        if (!callback.stopped) {
            if (resultQueue.hasResult()) {
                return true;
            }

            // Skipped addresses are not marked as tried, so a later stage may offer them again.
            if (addr == null || !addr.isValid() || triedAddresses.contains(addr)) {
                return false;
            }

            DnsCache dnsCache = DnsCache.getInstance();
            InetAddress[] ips = dnsCache.resolve(
                    session.appContext, addr.host, 3000L, session.isEnabled());
            if (ips == null || ips.length == 0) {
                return false;
            }

            // Shuffling spreads probes across a host's IPs on repeated connects.
            List<InetAddress> shuffled = IoUtils.shuffle(Arrays.asList(ips));
            for (InetAddress ip : shuffled) {
                // Re-checks the stop flag per IP, since a DNS resolve can take up to 3000 ms.
                if (callback.stopped) {
                    resultQueue.setResult(new CodeException(-991, null));
                    return true;
                }
                if (resultQueue.hasResult()) {
                    return true;
                }

                HostPort resolved = new HostPort(ip, addr.port);
                if (!triedAddresses.contains(resolved)) {
                    if (addressFilter.add(resolved)) {
                        triedAddresses.add(resolved);
                        // The ProbeTask receives addressFilter rather than the resolved address.
                        resultQueue.schedule(
                                new ProbeTask(session, resultQueue, addressFilter, callback));
                        break;
                    }
                }
            }
            // The host is marked even when no IP was scheduled, so it is never resolved again by
            // this instance.
            triedAddresses.add(addr);
            return false;
        }
        resultQueue.setResult(new CodeException(-991, null));
        return true;
    }

    /**
     * Tries stored connect host ports (true, then false), then nine ports derived from the primary
     * host, then a 10 s DNS lookup of the secondary host; each stage returns as soon as tryAddress
     * returns true.
     */
    private void connectFallback() {
        HostPort primary = HostPort.parse(PrefsHelper.getValue(
                session.appContext, Setting.connectHostPort(true)));
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + primary
        );
        // If a result already exists, this first call returns true, so the fallback costs only one
        // prefs read.
        if (tryAddress(primary)) {
            return;
        }

        HostPort secondary = HostPort.parse(PrefsHelper.getValue(
                session.appContext, Setting.connectHostPort(false)));
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + secondary
        );
        if (tryAddress(secondary)) {
            return;
        }

        LinkedHashSet<HostPort> dynamicAddrs = buildAddressesFromHost();
        if (dynamicAddrs != null) {
            dynamicAddrs.removeAll(triedAddresses);
        }
        
        LinkedList<HostPort> shuffled = IoUtils.shuffle(dynamicAddrs);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + shuffled
        );
        for (HostPort addr : shuffled) {
            if (tryAddress(addr)) {
                return;
            }
        }

        LinkedHashSet<HostPort> dnsAddrs = DnsLookup.getInstance()
                .lookup(ServerConfig.getSecondaryHost(session.appContext), 10000L);
        // The list is reused; when the lookup returns null it stays empty and the loop below does
        // nothing.
        shuffled.clear();
        
        if (dnsAddrs != null) {
            dnsAddrs.removeAll(triedAddresses);
            shuffled = IoUtils.shuffle(dnsAddrs);
        }
        
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + shuffled
        );
        for (HostPort addr : shuffled) {
            if (tryAddress(addr)) {
                return;
            }
        }
    }

    /**
     * Resolves the primary host, keeps one random IP, and pairs it with nine ports (7000 and 7002
     * through 7009); returns null for an empty host, no IPs, or any thrown error.
     */
    private LinkedHashSet<HostPort> buildAddressesFromHost() {
        try {
            String host = ServerConfig.getPrimaryHost(session.appContext);
            Logger2.debugNoForce(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host
            );
            if (TextUtils.isEmpty(host)) {
                return null;
            }

            InetAddress[] ips = DnsCache.getInstance().resolve(
                    session.appContext, host, 3000L, session.isEnabled());
            if (ips == null || ips.length == 0) {
                return null;
            }

            List<InetAddress> shuffled = IoUtils.shuffle(Arrays.asList(ips));
            if (shuffled == null || shuffled.isEmpty()) {
                return null;
            }
            String baseIp = shuffled.get(0).getHostAddress();
            LinkedHashSet<HostPort> addresses = new LinkedHashSet<>();
            addresses.add(new HostPort(baseIp, 7000));
            addresses.add(new HostPort(baseIp, 7002));
            addresses.add(new HostPort(baseIp, 7003));
            addresses.add(new HostPort(baseIp, 7004));
            addresses.add(new HostPort(baseIp, 7005));
            addresses.add(new HostPort(baseIp, 7006));
            addresses.add(new HostPort(baseIp, 7007));
            addresses.add(new HostPort(baseIp, 7008));
            addresses.add(new HostPort(baseIp, 7009));
            return addresses;
        } catch (Throwable t) {
            return null;
        }
    }

    // ==================== 主流程 ====================

    public BaseConnection connect(ReportTask callback) throws Exception {
        // Must be set before any tryAddress call, which reads callback.stopped.
        this.callback = callback;

        Logger2.debugWithPrefix(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        addressFilter = new AddressPool();

        // Example: if the stored list and fetchConfig use 5000 ms together, tryAddressesUntil has
        // about 7000 ms left.
        long deadline = SystemClock.uptimeMillis() + 12000L;
        String backupData = PrefsHelper.getValue(session.appContext, Setting.cachedAddressList());
        LinkedHashSet<HostPort> backupAddrs = HostPort.parseList(backupData);
        boolean hasBackup = backupAddrs != null && !backupAddrs.isEmpty();
        boolean shouldRefresh = shouldRefresh();

        // When the list is fresh, it is tried before fetching config and not again below, because
        // the else-branch requires !shouldRefresh.
        if (hasBackup && shouldRefresh) {
            tryAddressSet(backupAddrs);
        }

        ReportConfig result = session.fetchConfig(12000L);
        LinkedHashSet<HostPort> primaryAddrs = null;
        if (result != null) {
            primaryAddrs = result.firstGroup;
        }
        
        if (primaryAddrs != null && !primaryAddrs.isEmpty()) {
            session.buildSnapshot(result.sourceInfo);
            tryAddressesUntil(primaryAddrs, deadline);
        } else if (hasBackup && !shouldRefresh) {
            tryAddressSet(backupAddrs);
        }

        // Runs even when a result already exists; its first tryAddress then returns at once.
        connectFallback();

        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        // Waits up to 60 s for whatever a probe posted, then releases the runner before the result
        // is examined.
        Object queueResult = resultQueue.awaitResult(60000L);
        resultQueue.release(false);

        if (queueResult instanceof BaseConnection) {
            Logger2.debugWithPrefix(
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            );
            return (BaseConnection) queueResult;
        }
        
        if (queueResult instanceof Exception) {
            Logger2.debugWithPrefix(
                    StringDecryptor.decrypt(new byte[]{1, -21, 33, -63, 61, -20, 60}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + queueResult
            );
            throw (Exception) queueResult;
        }
        
        // Anything else, including null after a timeout, ends in CodeException 1.
        Logger2.warnWithPrefix(
                StringDecryptor.decrypt(new byte[]{14, -68, 46, -106, 50, -69, 51}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + queueResult
        );

        throw new CodeException(1, null);
    }
}
