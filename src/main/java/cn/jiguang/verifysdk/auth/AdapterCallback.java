package cn.jiguang.verifysdk.auth;

import android.os.Bundle;

/**
 * Receives the answer of a carrier provider: the provider, the carrier, the result code and stage,
 * the inner code, the message, the token or number, the raw result, extra information and any
 * further values.
 */
public interface AdapterCallback {
    void onResult(String provider, String operator, int code, String stage, int innerCode, String message,
                  String token, String result, String extra, Bundle bundle);
}
