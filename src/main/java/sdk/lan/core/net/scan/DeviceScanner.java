package sdk.lan.core.net.scan;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Looks for devices on the Wi-Fi network the phone is on: every host of its /24 subnet is probed on the
 * ports that network cameras serve (RTSP, HTTP and the common DVR ports); a host that accepts a connection
 * on one of them is a record. The subnet comes from the phone's own Wi-Fi address; the system property
 * {@code sdk.lan.scan.ports} (comma-separated) replaces the port list.
 */
public class DeviceScanner {
    private static final int[] CAMERA_PORTS = {554, 8554, 80, 8080, 8000, 37777, 34567};
    private static final int TIMEOUT_MS = 300;
    private static final DeviceScanner INSTANCE = new DeviceScanner();

    public static DeviceScanner getInstance() {
        return INSTANCE;
    }

    public void startScan(final ResultCallback callback) {
        final int address = ownAddress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onItems(scan(address, callback));
            }
        }).start();
    }

    private static int ownAddress() {
        WifiManager wifiManager = (WifiManager) app.context.AppInfo.getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    private static int[] ports() {
        String setting = System.getProperty("sdk.lan.scan.ports");
        if (setting == null || setting.trim().isEmpty()) {
            return CAMERA_PORTS;
        }
        String[] parts = setting.split(",");
        int[] ports = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ports[i] = Integer.parseInt(parts[i].trim());
        }
        return ports;
    }

    /** Probes the hosts 1-254 of the subnet of {@code address} (an IPv4 address in WifiInfo's byte order). */
    private static List<Record> scan(int address, final ResultCallback callback) {
        final List<Record> records = Collections.synchronizedList(new ArrayList<Record>());
        if (address == 0) {
            return records;
        }
        final String prefix = (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + ".";
        final int[] ports = ports();
        ExecutorService pool = Executors.newFixedThreadPool(32);
        for (int i = 1; i < 255; i++) {
            final String host = prefix + i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    for (int port : ports) {
                        if (answers(host, port)) {
                            Record record = new Record(host, host + ":" + port, null);
                            records.add(record);
                            callback.onItemFound(record);
                            return;
                        }
                    }
                }
            });
        }
        pool.shutdown();
        try {
            pool.awaitTermination(5, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            pool.shutdownNow();
        }
        return new ArrayList<>(records);
    }

    private static boolean answers(String host, int port) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), TIMEOUT_MS);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
