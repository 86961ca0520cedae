/*
 * A Callable that takes one address from an AddressPool, using the mode from
 * ReportManager.queryFlags, and tries an NioSocket connection to it. Several tasks can share one
 * TaskRunner, so hasResult is checked both before and after the blocking connect; a task that
 * finds a result already set gives up and closes its socket. A stopped ReportTask records
 * CodeException -991 as the result. On success the address is saved in preferences, the socket
 * becomes the result and is reported with 1; on failure an event of type 2 is recorded and -1 is
 * reported.
 */
package cn.jiguang.connect;

import android.os.SystemClock;
import android.text.TextUtils;

import cn.jiguang.cache5.CacheManager;
import cn.jiguang.config3.ServerConfig;
import cn.jiguang.device3.IoUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.BaseConnection;
import cn.jiguang.net.NioSocket;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.TimeSync;

import app.ui.splash.progress.StringDecryptor;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Callable;

public class ProbeTask implements Callable {

    /**
     * nextAddress removes the address it returns, so each probe consumes one pool entry.
     */
    public final AddressPool hostPortPool;
    public final ReportTask connectOptions;
    public final ReportManager monitor;
    public final TaskRunner callback;

    public ProbeTask(ReportManager cManager, TaskRunner callback, AddressPool hostPortPool, ReportTask connectOptions) {
        this.callback = callback;
        this.monitor = cManager;
        this.hostPortPool = hostPortPool;
        this.connectOptions = connectOptions;
    }

    /**
     * Throwables from address selection or probing, including UnknownHostException from resolving
     * the override host, are only logged; no result is set.
     */
    public BaseConnection probe() {
        try {
            if (hostPortPool != null) {
                int strategy = monitor.queryFlags();
                HostPort hostPort = hostPortPool.nextAddress(strategy);

                return probeEndpoint(hostPort);
            }
        } catch (Throwable t) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
        return null;
    }

    public BaseConnection probeEndpoint(HostPort hostPort) throws UnknownHostException {
        if (callback.hasResult()) {
            // already exec finished
            return null;
        }
        if (connectOptions == null || connectOptions.stopped) {
            // The -991 error is set as the shared result, so whoever waits on the TaskRunner gets
            // an error instead of a connection.
            CodeException e = new CodeException(-991, null);
            callback.setResult(e);
            return null;
        }
        // nextAddress gives null for an empty pool or for a mode outside 0 to 3.
        if (hostPort == null) {
            return null;
        }
        if (!TextUtils.isEmpty(ServerConfig.overrideHost)) {
            // This changes the pooled HostPort object itself; getByName can block on DNS and can
            // throw.
            hostPort.host = ServerConfig.overrideHost;
            hostPort.address = InetAddress.getByName(hostPort.host);
        }
        if (ServerConfig.overridePort > 0) {
            hostPort.port = ServerConfig.overridePort;
        }
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.address
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.port);

        long connectStartTime = SystemClock.uptimeMillis();
        NioSocket connectClient = new NioSocket(8128, 20);
        // The cache entry is created before the connect and updated with its return code
        // afterward.
        String cacheKey = CacheManager.getInstance().createIndexedEntry(hostPort.host, hostPort.port, connectClient.index);
        int retCode = connectClient.connect(hostPort.host, hostPort.port);
        // Checked again because connect blocks and another task may have set the result meanwhile.
        if (callback.hasResult()) {
            IoUtils.closeQuietly(connectClient);
            // already exec finished
            return null;
        }
        if (connectOptions.stopped) {
            CodeException e = new CodeException(-991, null);
            callback.setResult(e);
            IoUtils.closeQuietly(connectClient);
            return null;
        }
        CacheManager.getInstance().updateIndexedEntry(cacheKey, retCode);
        // A return code of 0 means connected; ownership of the socket passes to the TaskRunner, so
        // it is not closed here.
        if (retCode == 0) {
            // Selects the preference key; the flag is also true when StringUtils.isValidAddress
            // accepts the host string.
            boolean isIPv4 = hostPort.address instanceof Inet4Address || StringUtils.isValidAddress(hostPort.host);
            PrefsHelper.storeItems(monitor.appContext, Setting.booleanSensitiveC(isIPv4).setValue(hostPort.toString()));
            Logger2.infoNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.address
                            + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.port);
            callback.setResult(connectClient);
            // Success is reported with a connect time of 0, while failure passes the measured
            // time.
            long connectTime = 0;
            AddressSelector.reportResult(monitor.appContext, hostPort, 1, connectTime);
            return connectClient;
        }
        // uptimeMillis is a monotonic clock that wall-clock changes do not move.
        long connectTime = SystemClock.uptimeMillis() - connectStartTime;
        long serverTime = TimeSync.getCurrentServerTime(monitor.appContext);
        monitor.recordEvent(2, hostPort.host, hostPort.port, serverTime, connectTime, retCode);
        Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + retCode
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.address
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostPort.port
                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + connectTime);

        AddressSelector.reportResult(monitor.appContext, hostPort, -1, connectTime);
        IoUtils.closeQuietly(connectClient);
        return null;
    }

    @Override
    public Object call() {
        return probe();
    }
}
