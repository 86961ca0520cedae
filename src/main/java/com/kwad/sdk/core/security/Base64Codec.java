package com.kwad.sdk.core.security;

import android.util.Base64;

/**
 * Base64 encoding and decoding of request and response bodies.
 */
public final class Base64Codec {
    private final boolean encoding;

    private Base64Codec(boolean encoding) {
        this.encoding = encoding;
    }

    public static Base64Codec encoder() {
        return new Base64Codec(true);
    }

    public static Base64Codec decoder() {
        return new Base64Codec(false);
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
