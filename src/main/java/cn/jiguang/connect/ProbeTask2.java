/*
 * Probes one UDP server for a configuration and saves what it returns. A task is built either with
 * a runner and an address pool, so that execute picks the next address using the client's flags,
 * or with one fixed host and a set of extra keys. probeHost opens a fresh socket, may override the
 * address and port from ServerConfig, and hands off to probeServer, which builds the payload,
 * sends it, parses the reply into a ReportConfig and records a status code for the attempt in
 * CacheManager. On success the config is stored through reportResult, the address family is saved
 * and the runner receives the result; on failure the code and round-trip time go to
 * client.recordEvent. call simply returns execute, so the task can be scheduled on a TaskRunner.
 */
package cn.jiguang.connect;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import cn.jiguang.cache5.CacheManager;
import cn.jiguang.config3.ServerConfig;
import cn.jiguang.device3.ContextSettings;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.log2.Logger2;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report5.TimeSync;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Set;
import java.util.concurrent.Callable;

public class ProbeTask2 implements Callable {

    /**
     * Supplies the request payload, the address flags, the app context and event recording.
     */
    public final ReportManager client;

    public final AddressPool serverPicker;
    public final TaskRunner taskRunner;
    /**
     * Set only by the fixed-host constructor and passed to buildPayload; null for pooled tasks.
     */
    public Set<String> extraKeys;

    /**
     * Null for pooled tasks, which take their target from serverPicker in execute.
     */
    public HostPort server;

    public ProbeTask2(ReportManager client, TaskRunner runner, AddressPool serverPicker) {
        this.client = client;
        taskRunner = runner;
        this.serverPicker = serverPicker;
    }

    /**
     * Fixed-target form: with no runner, a success is returned to the caller but handed to no
     * TaskRunner.
     */
    public ProbeTask2(ReportManager client, HostPort server, Set<String> extraKeys) {
        this.client = client;
        this.taskRunner = null;
        this.serverPicker = null;
        this.server = server;
        this.extraKeys = extraKeys;
    }

    /**
     * Does nothing for a null or empty result; otherwise each address group is joined and written
     * in one batch with the extra JSON (null when absent), the switch flag and the current
     * elapsedRealtime.
     */
    public static void reportResult(Context context, ReportConfig result) {
        if (result == null || result.isEmpty()) {
            return;
        }
        String firstGroup = HostPort.join(result.firstGroup);
        String secondGroup = HostPort.join(result.secondGroup);
        String appToken = ContextSettings.getStringSetting(context);
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + firstGroup + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + secondGroup + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appToken);
        // elapsedRealtime counts from boot including sleep, so this timestamp only compares with
        // readings from the same boot.
        PrefsHelper.storeItems(context, new Setting[]{((Setting<String>) Setting.defaultSensitiveStringO().setValue(firstGroup)), ((Setting<String>) Setting.defaultSensitiveStringP().setValue(secondGroup)), ((Setting<String>) Setting.booleanPersistentSensitiveD(false).setValue(HostPort.join(result.thirdGroup))), ((Setting<String>) Setting.booleanPersistentSensitiveD(true).setValue(HostPort.join(result.fourthGroup))), ((Setting<String>) Setting.defaultSensitiveT().setValue(HostPort.join(result.fifthGroup))), ((Setting<String>) Setting.defaultPersistentSensitiveW().setValue(result.extraJson != null ? result.extraJson.toString() : null)), Setting.defaultFalseQ().setValue(result.switchOn), Setting.defaultLongR().setValue(SystemClock.elapsedRealtime())});
        // The token read above is written back in a separate batch after the groups.
        PrefsHelper.storeItems(context, new Setting[]{((Setting<String>) Setting.defaultStringJ().setValue(appToken))});
    }

    /**
     * Sends one probe; element 0 holds the parsed config on success or an error code,
     * element 1 the round-trip time in milliseconds.
     */
    private Object[] probeServer(DatagramSocket socket, InetAddress address, int port) {
        Object[] probeResult = new Object[2];
        // Starts at zero so failures before the send report no elapsed time.
        probeResult[1] = 0L;
        byte[] payload;
        try {
            payload = client.buildPayload(extraKeys);
        } catch (CodeException ce) {
            probeResult[0] = ce.getCode();
            return probeResult;
        }

        // The key returned here is updated exactly once by each return below: 3 for a send
        // failure, the exception code for a parse failure, 6 for an empty config, 0 for success.
        String sidkey = CacheManager.getInstance().createCodeEntry(address.getHostAddress(), port);
        DatagramPacket request = new DatagramPacket(payload, payload.length, address, port);
        // uptimeMillis excludes deep sleep, so the measured round trip counts only awake time.
        long beginTs = SystemClock.uptimeMillis();
        byte[] data;
        try {
            data = DeviceRegister.sendAndReceive(socket, request);
        } catch (Exception e) {
            // Any send or receive failure is mapped to code 3, with the time spent so far.
            CacheManager.getInstance().updateCodeEntry(sidkey, 3);
            probeResult[0] = 3;
            probeResult[1] = SystemClock.uptimeMillis() - beginTs;
            return probeResult;
        }
        // Elapsed time is taken before parsing so that parse failures still report the round trip.
        probeResult[1] = SystemClock.uptimeMillis() - beginTs;
        byte[] body;
        try {
            body = DeviceRegister.parsePacket(data);
        } catch (CodeException ce) {
            probeResult[0] = ce.getCode();
            CacheManager.getInstance().updateCodeEntry(sidkey, ce.getCode());
            return probeResult;
        }
        // Decoded with the platform default charset.
        String res = new String(body);
        ReportConfig result = new ReportConfig(res);
        // A reply that parses but carries no configuration counts as failure code 6.
        if (result.isEmpty()) {
            probeResult[0] = 6;
            CacheManager.getInstance().updateCodeEntry(sidkey, 6);
            return probeResult;
        }
        CacheManager.getInstance().updateCodeEntry(sidkey, 0);
        // reportResult does not read sourceInfo, so setting it afterwards does not change what is
        // stored.
        reportResult(client.appContext, result);
        result.sourceInfo = new HostPort(address, port);
        probeResult[0] = result;
        return probeResult;
    }

    /**
     * Any throwable is logged and yields null; a null target from the pool also ends in null
     * through probeHost.
     */
    public ReportConfig execute() {
        try {
            HostPort target;
            if (serverPicker != null) {
                int stg = client.queryFlags();
                target = serverPicker.nextAddress(stg);
            } else {
                target = server;
            }
            return probeHost(target);
        } catch (Throwable ex) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex);
        }
        return null;
    }

    @Override
    public Object call() {
        return execute();
    }

    /**
     * Returns null for a null node or address; overrides are written into the given node, so the
     * caller's HostPort keeps them.
     */
    public ReportConfig probeHost(HostPort node) {
        if (node != null) {
            if (node.address != null) {
                DatagramSocket s = null;
                try {
                    s = new DatagramSocket();
                    // A non-empty ServerConfig.sessionToken is resolved as a host and replaces the
                    // address; a positive ServerConfig.retryCount replaces the port.
                    if (!TextUtils.isEmpty(ServerConfig.sessionToken)) {
                        node.address = InetAddress.getByName(ServerConfig.sessionToken);
                    }
                    if (ServerConfig.retryCount > 0) {
                        node.port = ServerConfig.retryCount;
                    }
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.address + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.port);
                    Object[] outcome = probeServer(s, node.address, node.port);
                    // On success the client flag and a saved setting both record whether the
                    // answering address is IPv4, and the runner, if any, gets the config.
                    if (outcome[0] instanceof ReportConfig) {
                        boolean isIpv4 = node.address instanceof Inet4Address;
                        client.updateFlags(isIpv4);
                        PrefsHelper.storeItems(client.appContext, new Setting[]{((Setting<String>) Setting.booleanSensitiveB(isIpv4).setValue(node.toString()))});
                        if (taskRunner != null) {
                            taskRunner.setResult(outcome[0]);
                        }
                        return (ReportConfig) outcome[0];
                    } else {
                        // Failure branch: element 0 is the Integer code and element 1 the Long
                        // elapsed time, recorded as event type 1 with the server time.
                        int code = (Integer) outcome[0];
                        long elapsed = (Long) outcome[1];
                        Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.address + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + node.port);
                        client.recordEvent(1, node.address.getHostAddress(), node.port, TimeSync.getCurrentServerTime(client.appContext), elapsed, code);
                    }
                } catch (Throwable ex) {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + ex);
                } finally {
                    // The socket is closed on every path, and errors while closing are ignored.
                    if (s != null) {
                        try {
                            s.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
        }
        return null;
    }
}
