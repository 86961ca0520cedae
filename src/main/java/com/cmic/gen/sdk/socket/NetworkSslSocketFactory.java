/*
 * Builds TLS sockets for an HttpsURLConnection that can be pinned to a given Android Network; the
 * working path is the layered createSocket(Socket, String, int, boolean) overload. That overload
 * may take the host name from a request property of the connection. It opens a fresh SSLSocket
 * from the platform SSLCertificateSocketFactory, binds it to the network on Lollipop and later,
 * and connects it to the remote address of the socket it was handed. It then stores the new local
 * address in the PreferenceStore, sets the SNI host name and checks the session with the hostname
 * verifier. The connection, network and store are fixed at construction and shared by every socket
 * built.
 */
package com.cmic.gen.sdk.socket;

import android.net.Network;
import android.net.SSLCertificateSocketFactory;
import android.os.Build;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

public class NetworkSslSocketFactory extends DelegatingSocketFactory {

    /**
     * Receives, under one fixed key, the local address of each socket this factory connects, so
     * the latest call overwrites the earlier value.
     */
    public final PreferenceStore settings;
    public static final String[] noProtocols = new String[]{};

    public final String tag = NetworkSslSocketFactory.class.getSimpleName();
    /**
     * Public and non-final so callers can swap it; it is consulted only after the handshake,
     * against the possibly overridden host.
     */
    public HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Read only for one request property that can override the host used for SNI and verification.
     */
    public final HttpsURLConnection connection;
    /**
     * May be null, in which case the socket is not bound and follows the default route.
     */
    public final Network network;

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localAddress, int localPort) throws IOException {
        return null;
    }

    public NetworkSslSocketFactory(HttpsURLConnection httpsURLConnection, Network network, PreferenceStore socketSharedPreferences) {
        this.connection = httpsURLConnection;
        this.network = network;
        this.settings = socketSharedPreferences;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // A non-null request property replaces the host argument. If the URL names a numeric
        // address but the property holds a name, that name is used for SNI and for hostname
        // checking.
        String realHost = connection.getRequestProperty(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (realHost != null) {
            host = realHost;
        }
        DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host);
        DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + s.getLocalAddress().getHostAddress());

        if (autoClose) {
            DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            s.close();
        }

        // The argument is the handshake timeout in milliseconds; 0 sets none.
        SSLCertificateSocketFactory sslSocketFactory = (SSLCertificateSocketFactory) SSLCertificateSocketFactory.getDefault(0);

        // Created unconnected because Network.bindSocket rejects a socket that is already
        // connected.
        SSLSocket sslSocket = (SSLSocket) sslSocketFactory.createSocket();
        if (network != null) {
            // Network.bindSocket exists from API 21; on older releases the network field has no
            // effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                network.bindSocket(sslSocket);
            }
        }
        // Reuses only the remote address of the given socket; no connect timeout is passed, so the
        // call can block until the OS gives up.
        sslSocket.connect(s.getRemoteSocketAddress());

        // Read after connect so the stored address is the one on the interface the bound network
        // chose.
        settings.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sslSocket.getLocalAddress().getHostAddress());


        sslSocket.setEnabledProtocols(sslSocket.getSupportedProtocols());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            sslSocket.setEnabledProtocols(noProtocols);
            sslSocket.setEnabledCipherSuites(new String[]{});
        }

        // The public setHostname for SNI exists from API 17. Older releases look up the method on
        // the concrete socket class by reflection. A failure there is only logged, so the
        // handshake proceeds without SNI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            sslSocketFactory.setHostname(sslSocket, host);
        } else {
            DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                Method setHostname = sslSocket.getClass().getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.class);
                setHostname.invoke(sslSocket, host);
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.logError(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        // 验证证书
        SSLSession session = sslSocket.getSession();
        if (!hostnameVerifier.verify(host, session)) {
            throw new SSLPeerUnverifiedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + host);
        }
        DebugLog.logDebug(tag, StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + session.getProtocol() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + session.getPeerHost() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + session.getCipherSuite());


        // The returned socket has completed its handshake and passed hostname verification.
        return sslSocket;
    }
}
