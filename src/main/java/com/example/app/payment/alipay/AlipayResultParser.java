/*
 * Splits a string into pieces on one separator, then splits each piece on a second separator into
 * a key and a value. Both separators are used as regular expressions by String.split.
 */
package com.example.app.payment.alipay;

import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class AlipayResultParser {
    // Collects the pieces that split into exactly two parts as key and value.
    public static Map<String, String> parseParams(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // A key that appears again later overwrites the earlier value.
        HashMap<String, String> map = new HashMap<String, String>(0);
        String[] strSplits = str.split(StringDecryptor.decrypt(new byte[]{38}, new byte[]{0, 8}));
        for (int i = 0; i < strSplits.length; i++) {
            // A piece holding the second separator twice splits into three parts and is skipped. A
            // piece with an empty value gives one part, because split drops trailing empty
            // strings, so it is skipped too.
            String[] strs = strSplits[i].split(StringDecryptor.decrypt(new byte[]{111}, new byte[]{}));
            if (strs.length == 2) {
                map.put(strs[0], strs[1]);
            }
        }
        return map;
    }
}
