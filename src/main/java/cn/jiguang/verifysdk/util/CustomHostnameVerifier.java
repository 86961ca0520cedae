package cn.jiguang.verifysdk.util;

import android.text.TextUtils;

import stringprotect.runtime.decoding.core.StringDecoder;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class CustomHostnameVerifier implements HostnameVerifier {

    public String expectedHost = null;

    public CustomHostnameVerifier(String expectedHost) {
        this.expectedHost = expectedHost;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        LogUtils.warn(StringDecoder.decrypt(new byte[]{}, new byte[]{}), StringDecoder.decrypt(new byte[]{}, new byte[]{}) + hostname + StringDecoder.decrypt(new byte[]{}, new byte[]{}) + expectedHost);
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        return TextUtils.equals(expectedHost, hostname);
    }

}
