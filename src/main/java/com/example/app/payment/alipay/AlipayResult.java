/*
 * Holds the three string fields of a payment result map, taking each value whose key equals one of
 * three fixed names. A field stays null when the map is null or has no such key, and other keys
 * are ignored. toString joins the status, memo and result between fixed text pieces; AlipayHelper
 * logs this text.
 */
package com.example.app.payment.alipay;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Map;

public class AlipayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }

        // Map keys are unique, so each field is assigned at most once.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            }
        }
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                resultStatus + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) +
                memo + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public String getResultStatus() {
        return resultStatus;
    }

}
