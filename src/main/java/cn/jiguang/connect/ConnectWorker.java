/*
 * Gets a ReportConfig by probing candidate addresses with ProbeTask2 tasks in a TaskRunner and
 * AddressPool created per connect call. It first tries ServerConfig's default host ports and the
 * two stored config host ports, and waits up to 60 s. If no ReportConfig arrives, it tries the
 * backup list and then a DNS lookup of the fallback host, and waits again. triedAddresses persists
 * across calls on one instance, so addresses tried earlier are skipped later.
 */
package cn.jiguang.connect;

import android.content.Context;

import cn.jiguang.cache4.DnsCache;
import cn.jiguang.config3.ServerConfig;
import cn.jiguang.device3.IoUtils;
import cn.jiguang.dnslookup.DnsLookup;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;

import app.ui.splash.progress.StringDecryptor;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Callable;

public class ConnectWorker implements Callable {

    // ==================== 字段 ====================
    // 已尝试的地址，用于去重
    public LinkedHashSet<HostPort> triedAddresses = new LinkedHashSet<>();

    public ReportManager session;

    // ==================== 构造函数 ====================
    
    public ConnectWorker(ReportManager session) {
        this.session = session;
    }

    // ==================== 地址加载 ====================

    private LinkedHashSet<HostPort> loadAddresses(Context context) {
        // A stored backup list wins; ServerConfig's backup map is used only when the stored list
        // is missing or empty.
        String backup = PrefsHelper.getValue(context, Setting.backupAddressList());
        LinkedHashSet<HostPort> addrs = HostPort.parseList(backup);

        if (addrs == null || addrs.isEmpty()) {
            addrs = HostPort.fromMap(ServerConfig.getBackupHostPorts());
        }
        return addrs;
    }

    // ==================== 连接尝试 ====================

    private void connectCandidates(TaskRunner runner, AddressPool pool) {
        // The fresh set from fromMap is mutated to drop tried entries before shuffling.
        LinkedHashSet<HostPort> candidates = HostPort.fromMap(ServerConfig.getDefaultHostPorts());
        candidates.removeAll(triedAddresses);

        List<HostPort> shuffled = IoUtils.shuffle(candidates);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + shuffled
        );

        for (HostPort addr : shuffled) {
            if (tryAddress(addr, runner, pool)) {
                return;
            }
        }

        // The same two stored config host keys that ConnectManager chooses between by channel
        // flags are tried here in fixed order, true first.
        HostPort defaultHp = HostPort.parse(PrefsHelper.getValue(
                session.appContext, Setting.configHostPort(true)));
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + defaultHp
        );
        if (tryAddress(defaultHp, runner, pool)) {
            return;
        }

        HostPort backupHp = HostPort.parse(PrefsHelper.getValue(
                session.appContext, Setting.configHostPort(false)));
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + backupHp
        );
        // Its return value is ignored because nothing follows in this stage.
        tryAddress(backupHp, runner, pool);
    }

    /**
     * Returns true when a result already exists so callers stop; otherwise schedules at most one
     * ProbeTask2, for the first shuffled IP not yet tried and accepted by the pool, and returns
     * false.
     */
    private boolean tryAddress(HostPort addr, TaskRunner runner, AddressPool pool) {
        if (runner.hasResult()) {
            return true;
        }

        // Rejected addresses are not recorded, so a later stage can offer them again.
        if (addr == null || !addr.isValid() || triedAddresses.contains(addr)) {
            return false;
        }

        // DNS 解析
        DnsCache dnsCache = DnsCache.getInstance();
        InetAddress[] ips = dnsCache.resolve(
                session.appContext, addr.host, 3000L, session.isEnabled());
        if (ips == null || ips.length == 0) {
            return false;
        }

        List<InetAddress> shuffledIps = IoUtils.shuffle(Arrays.asList(ips));

        for (InetAddress ip : shuffledIps) {
            if (runner.hasResult()) {
                return true;
            }
            HostPort resolved = new HostPort(ip, addr.port);
            // Short-circuit order matters: pool.add runs only for untried pairs, so a tried pair
            // never enters the pool.
            if (!triedAddresses.contains(resolved) && pool.add(resolved)) {
                triedAddresses.add(resolved);
                runner.schedule(new ProbeTask2(session, runner, pool));
                break;
            }
        }
        // The unresolved host is recorded even when every IP was already tried.
        triedAddresses.add(addr);
        return false;
    }

    private void connectFallback(TaskRunner runner, AddressPool pool) {
        LinkedHashSet<HostPort> addrs = loadAddresses(session.appContext);
        addrs.removeAll(triedAddresses);

        List<HostPort> shuffled = IoUtils.shuffle(addrs);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + shuffled
        );

        for (HostPort addr : shuffled) {
            if (tryAddress(addr, runner, pool)) {
                return;
            }
        }

        LinkedHashSet<HostPort> dns = DnsLookup.getInstance()
                .lookup(ServerConfig.getFallbackHost(), 10000L);
        // When the lookup returns null, the cleared list leaves the loop below with nothing to
        // try.
        shuffled.clear();

        if (dns != null) {
            dns.removeAll(triedAddresses);
            shuffled = IoUtils.shuffle(dns);
        }

        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                        + shuffled
        );

        for (HostPort addr : shuffled) {
            if (tryAddress(addr, runner, pool)) {
                return;
            }
        }
    }

    // ==================== 主流程 ====================

    public ReportConfig connect() {
        AddressPool pool = new AddressPool();
        TaskRunner runner = new TaskRunner(5, 2000,
                null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // 尝试默认候选
        connectCandidates(runner, pool);

        // 等待结果
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        Object result = runner.awaitResult(60000L);
        // Only a ReportConfig counts as success; anything else, including null after 60 s, moves
        // on to the fallback stage.
        if (result instanceof ReportConfig) {
            return (ReportConfig) result;
        }

        // 尝试回退
        connectFallback(runner, pool);
        Logger2.debugNoForce(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{})
        );
        // A second wait of up to 60 s, so one call can block for about two minutes in all, plus
        // DNS time.
        result = runner.awaitResult(60000L);

        runner.release(false);
        // Returns null when the fallback wait also ends without a ReportConfig.
        return (result instanceof ReportConfig) ? (ReportConfig) result : null;
    }

    // ==================== Callable 接口实现 ====================

    @Override
    public Object call() {
        // Lets the worker run as a Callable; the result is a ReportConfig or null.
        return connect();
    }
}
