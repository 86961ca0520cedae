/*
 * Wraps another SSLSocketFactory held in the inherited delegate field. Every createSocket overload
 * passes to the delegate and runs the result through applyTlsSettings. Cipher-suite queries pass
 * straight through. applyTlsSettings changes the protocol and suite settings only for SSL sockets
 * on releases below API 20. For every socket it stores the local address in the PreferenceStore.
 */
package com.cmic.gen.sdk.socket;

import android.os.Build;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends DelegatingSocketFactory {
    /**
     * Receives, under one fixed key, the local address of the most recently created socket.
     */
    public final PreferenceStore settings;

    public static final String[] enabledProtocols = new String[]{};

    public TlsSocketFactory(SSLSocketFactory delegate, PreferenceStore socketSharedPreferences) {
        this.delegate = delegate;
        settings = socketSharedPreferences;
    }

    /**
     * The protocol change applies only to SSLSocket instances below API 20; plain sockets and
     * newer releases skip straight to recording the address.
     */
    private Socket applyTlsSettings(Socket s) {
        if (s instanceof SSLSocket && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
            DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            SSLSocket socket = (SSLSocket) s;
            // The enabled protocols are logged before they are replaced, so the log shows the
            // delegate's original settings.
            for (String sp : socket.getEnabledProtocols()) {
                DebugLog.logError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), sp);
            }
            socket.setEnabledProtocols(enabledProtocols);
            socket.setEnabledCipherSuites(new String[]{});
        }
        settings.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), s.getLocalAddress().getHostAddress());
        return s;
    }

    @Override
    public Socket createSocket() throws IOException {
        // The no-argument socket is unconnected, so the address stored for it is the wildcard one.
        return applyTlsSettings(delegate.createSocket());
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return applyTlsSettings(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException {
        return applyTlsSettings(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyTlsSettings(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port,
                               InetAddress localAddress, int localPort) throws IOException {
        return applyTlsSettings(delegate.createSocket(address, port, localAddress, localPort));
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        // The delegate handles autoClose; the stored address is that of the layered socket over
        // the already-connected one.
        return applyTlsSettings(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
