/*
 * Tells a caller of WxPayLauncher.pay why no request was sent: the WeChat app is absent, or
 * building or sending threw.
 */
package com.example.app.payment.wechat;

public interface PayErrorCallback {
    void onNotInstalled();
    void onException();
}
