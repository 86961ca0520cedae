package com.ss.android.download.api.config;

/** The ad SDK's encryption of the requests it sends. */
public interface Encryptor {
    byte[] encrypt(byte[] data, int length);
}
