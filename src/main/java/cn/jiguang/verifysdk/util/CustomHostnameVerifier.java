/*
 * Accepts a TLS hostname only when it equals, case-sensitively, the single host given at
 * construction, and it logs each check first.
 */
package cn.jiguang.verifysdk.util;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class CustomHostnameVerifier implements HostnameVerifier {

    public String expectedHost = null;

    public CustomHostnameVerifier(String expectedHost) {
        this.expectedHost = expectedHost;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + hostname + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + expectedHost);
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        // TextUtils.equals also matches two nulls, but the empty check above has already rejected
        // a null hostname.
        return TextUtils.equals(expectedHost, hostname);
    }

}
