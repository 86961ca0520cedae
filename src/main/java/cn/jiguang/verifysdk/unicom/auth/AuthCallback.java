package cn.jiguang.verifysdk.unicom.auth;

/**
 * How one kind of Unicom request reads its answer: the codes its success and failure map to, and what
 * is told of the raw answer and of a parse error.
 */
public interface AuthCallback {
    void onResponse(String response);

    void onSuccess();

    void onError(Exception e);

    int getSuccessCode();

    int getFailureCode();
}
