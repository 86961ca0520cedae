package netmonitor.connection;

import javax.net.ssl.SSLSocketFactory;

/**
 * Remembers the TLS socket factory of the app's client.
 */
public final class TlsMonitor {

    public static volatile SSLSocketFactory factory;

    public static void watch(SSLSocketFactory socketFactory) {
        factory = socketFactory;
    }
}
