package com.cmic.gen.sdk.socket;

import javax.net.ssl.SSLSocketFactory;

/**
 * An SSL socket factory that hands its sockets on to another one, {@link #delegate}.
 */
public abstract class DelegatingSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;
}
