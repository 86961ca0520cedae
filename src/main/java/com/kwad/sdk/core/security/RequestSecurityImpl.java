/*
 * Implements RequestSecurity for network requests. report adds a signature header through
 * SignUtils, and putHeaders adds an app-info header and one fixed header. encrypt gzips, ciphers
 * and Base64-encodes a body, and getResponseData undoes those steps in reverse. Both use
 * KeyProvider.getKey(0), and both return their input unchanged when anything fails. The app info
 * string is cached in a static field after the first lookup that finds a Context.
 */
package com.kwad.sdk.core.security;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.AppVersionUtils;
import com.kwad.sdk.utils.KeyProvider;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

public final class RequestSecurityImpl implements RequestSecurity {

    /**
     * Cache for getAppInfo; remains unset until a Context is available.
     */
    public static String appInfo;

    @Override
    public final void report(String urlStr, Map<String, String> headers, String plainBody) {
        SignUtils.putSignature(urlStr, headers, plainBody);
    }

    @Override
    public final void putHeaders(@NonNull Map<String, String> headers) {
        headers.put(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), getAppInfo());
        headers.put(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    @Override
    public final String encrypt(String plain) {
        try {
            String secretKey = KeyProvider.getKey(0);
            // The order is compress, then encrypt, then Base64; getResponseData reverses it as
            // decode, decrypt, gunzip. plain.getBytes() uses the platform default charset.
            byte[] secret = CryptoUtils.gzip(plain.getBytes());
            secret = CryptoUtils.encrypt(secretKey.getBytes(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), secret);
            return new String(Base64Codec.encoder().encode(secret), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        // Reached only after an exception; the caller then gets the unencrypted text back.
        return plain;
    }

    @Override
    public final String getResponseData(String body) {
        try {
            String secretKey = KeyProvider.getKey(0);
            // If the cipher fails, CryptoUtils.decrypt returns an empty array. gunzip then throws
            // on it, so the catch below returns the body as received.
            byte[] decryptData = CryptoUtils.decrypt(secretKey, Base64Codec.decoder().decode(body.getBytes()));
            byte[] plainBody = CryptoUtils.gunzip(decryptData);
            return new String(plainBody, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            return body;
        }
    }

    public static String getAppInfo() {
        // The check uses isEmpty, so an empty result from a missing Context is never cached, and
        // the next call tries again.
        if (!TextUtils.isEmpty(appInfo)) {
            return appInfo;
        }
        Context context = ServiceProvider.get(ContextService.class).getContext();
        if (context == null) {
            return "";
        }
        // The package name and version are joined with no separator: a package com.example.app
        // with version 1.2 gives com.example.app1.2.
        appInfo = context.getPackageName() + AppVersionUtils.getAppVersion(context);
        return appInfo;
    }

}
