package cn.jiguang.verifysdk.request.callback;

/**
 * Receives the end of a number verification request: the verified number's token, or the error code and message.
 */
public interface VerifyCallback {
    void onSuccess(String token);

    void onFailure(int errorCode, String message);
}
