// Stand-in for the JiGuang verification SDK's pre-login callback (the one-tap sign-in service is not rebuilt).
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String content);
}
