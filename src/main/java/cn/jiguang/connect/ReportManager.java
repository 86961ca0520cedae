package cn.jiguang.connect;

import android.content.Context;

import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.keepalive.CodeException;
import cn.jiguang.report.ReportSwitch;
import cn.jiguang.report5.ReportUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Set;

/**
 * One connection session of the core: which address family it uses (0 IPv4 first, 1 IPv4 only,
 * 2 IPv6 only, 3 IPv6 first), the request it sends to the address servers, and what it records of its
 * attempts.
 */
public class ReportManager {
    private static volatile ReportManager instance;
    static final String keyId = "01";

    public final Context appContext;
    private volatile int flags;
    public volatile HostPort snapshot;

    private ReportManager(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static ReportManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager(context);
                }
            }
        }
        return instance;
    }

    public int queryFlags() {
        return flags;
    }

    /** Keeps to the family that last answered. */
    public void updateFlags(boolean ipv4) {
        flags = ipv4 ? 0 : 3;
    }

    /** Whether resolved names are kept in the settings. */
    public boolean isEnabled() {
        return true;
    }

    public void buildSnapshot(HostPort source) {
        snapshot = source;
    }

    /** Asks the address servers for the connection addresses. */
    public ReportConfig fetchConfig(long timeout) {
        return new ConnectWorker(this).connect();
    }

    public byte[] buildPayload(Set<String> triedHosts) throws CodeException {
        try {
            JSONObject request = new JSONObject();
            request.put("appkey", AppInfoUtils.getAppKey(appContext));
            request.put("uid", ReportUtils.getLastReportTime(appContext));
            request.put("sdk", CoreInitializer.sdkVersion);
            if (triedHosts != null) {
                request.put("tried", new JSONArray(triedHosts));
            }
            return DeviceRegister.encryptPayload(keyId, request.toString());
        } catch (Exception e) {
            throw new CodeException(2, String.valueOf(e));
        }
    }

    /** Records one attempt (1: address server, 2: connection) with its result code. */
    public void recordEvent(int kind, String host, int port, long serverTime, long elapsed, int code) {
        try {
            JSONObject event = new JSONObject();
            event.put("kind", kind);
            event.put("host", host);
            event.put("port", port);
            event.put("time", serverTime);
            event.put("elapsed", elapsed);
            event.put("code", code);
            ReportSwitch.applyJson(appContext, "connect", event);
        } catch (Exception e) {
        }
    }
}
