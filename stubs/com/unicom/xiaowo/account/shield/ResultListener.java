// Stand-in for the China Unicom sign-in SDK's result listener (not served; the sign-in service is not rebuilt).
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
