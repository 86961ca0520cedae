// Stand-in for the JiGuang verification SDK's result callback (the one-tap sign-in service is not rebuilt).
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T content);
}
