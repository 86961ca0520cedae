/*
 * DNS resolver for the OkHttp client that delegates to OkHttp's system resolver.
 */
package app.sdk.core.http;

import app.ui.splash.progress.StringDecryptor;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        try {
            // Any failure, of whatever type, is rethrown as UnknownHostException with the same
            // message.
            return SYSTEM.lookup(hostname);
        } catch (Exception e) {
            throw new UnknownHostException(e.getMessage());
        }
    }
}
