package cn.jiguang.verifysdk.api;

/** Told the end of a one-tap login: its code, the token or message, and the carrier that answered. */
public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
