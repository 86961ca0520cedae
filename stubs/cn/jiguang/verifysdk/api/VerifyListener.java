// Stand-in for the JiGuang verification SDK: the one-tap login result callback (the sign-in service is not rebuilt).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
