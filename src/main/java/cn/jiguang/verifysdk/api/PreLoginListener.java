package cn.jiguang.verifysdk.api;

/** Told the end of a pre-login (the carrier's masked number fetched or not): its code and message. */
public interface PreLoginListener {
    void onResult(int code, String content);
}
