/*
 * Resolves a fixed list of host names ahead of use so later lookups are warmed. createTask wraps a
 * loop over getHosts in a FutureTask that, when run, sends each host through probeFrom to the
 * synchronized probeHost.
 */
package cn.jiguang.verifysdk.dns;

import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.net.InetAddress;
import java.util.concurrent.FutureTask;

public class HostProber {
    public static final String[] hosts = {};

    /**
     * Static entry used by the task's lambda; because probeHost is synchronized on the prober,
     * tasks sharing one prober resolve one host at a time.
     */
    public static void probeFrom(HostProber prober, String host) {
        prober.probeHost(host);
    }

    // Resolves the host in advance; any failure is ignored.
    private synchronized void probeHost(String host) {
        try {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{},
                            new byte[]{}) + host);

            InetAddress.getAllByName(host);
        } catch (Throwable ignore) {
        }
    }

    public static String[] getHosts() {
        return hosts;
    }

    public FutureTask<Void> createTask() {
        // The task is not started here; the caller must run it or hand it to an executor, and its
        // get() yields null once every host has been tried.
        FutureTask<Void> task = new FutureTask<>(() -> {
            for (String host : getHosts()) {
                probeFrom(this, host);
            }
            return null;
        });
        return task;
    }
}
