package cn.jiguang.verifysdk.callback;

/**
 * Receives the end of a verification run: the full result (code, content, operator) or, when the run
 * stopped before a carrier answered, its code and message.
 */
public interface VerifyCallback {
    void onResult(int code, String content, String operator);

    void onComplete(int code, String message);
}
