/*
 * Receives the final outcome of a WeChat payment; WxPayLauncher only stores it in its static
 * listener.
 */
package com.example.app.payment.wechat;

public interface PayResultCallback {
    void onSuccess(String productId);
    void onFailure();
}
