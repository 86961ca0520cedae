package cn.jiguang.verifysdk.crypto.rsa;

/**
 * Receives the end of a carrier verification: the code with the number, token and signature, or the
 * error.
 */
public interface AuthCallback {
    void onSuccess(int code, String number, String token, String sign);

    void onError(int code, String msg);
}
