// Stand-in for the China Telecom account SDK's result listener (not served; the sign-in service is not rebuilt).
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
