/*
 * Abstract base holding the request fields shared by parameter sets, each a public string that
 * starts as "" or a decrypted default. Most setters pass their argument through nullToEmpty.
 * setMessage, setSessionTag and setExtraInfo store their value unchanged. setBrand, setModel and
 * setOsVersion also URL-encode their input before storing it in sign, callbackUrl and redirectUrl.
 * Subclasses such as ExtendedParams read these fields to build their source string, JSON and text
 * forms.
 */
package com.cmic.gen.sdk.payload;

import app.ui.splash.progress.StringDecryptor;

import java.net.URLEncoder;

/**
 * 请求参数基类
 */
public abstract class RequestParams extends BaseReportData {

    /** 应用id */
    public String appId = "";

    /** 应用密钥 */
    public String appKey = "";

    /** 手机号码 */
    public String phone = "";

    /** 认证令牌 */
    public String token = "";

    /** 随机数 */
    public String nonce = "";

    /** 时间戳 */
    public String timestamp = "";

    /** 参数签名 */
    public String sign = "";

    /** 回调地址 */
    public String callbackUrl = "";

    /** 重定向地址 */
    public String redirectUrl = "";

    /** 会话ID */
    public String sessionId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /** 客户端类型 */
    public String clientType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /** 设备ID */
    public String deviceId = "";

    /** 网络类型 */
    public String networkType = "";

    /** 运营商 */
    public String carrier = "";

    /** 区域 */
    public String region = "";

    /** 用户代理 */
    public String userAgent = "";

    /** 区域设置 */
    public String locale = "";

    /** 渠道 */
    public String channel = "";

    /** 场景 */
    public String scene = "";

    /** 业务ID */
    public String bizId = "";

    /** 请求ID */
    public String requestId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /** 消息内容 */
    public String message = "";

    /** 会话标识 */
    public String sessionTag = "";

    /** 额外信息 */
    public String extraInfo = "";

    @Override
    public String getIdentifier() {
        // phone is "" until setPhone is called, so the identifier is never null unless the field
        // is assigned directly.
        return phone;
    }

    public void setMessage(String message) {
        // Stored as given, so null is allowed here. ExtendedParams overrides this setter to apply
        // nullToEmpty.
        this.message = message;
    }

    public void setAppId(String appId) {
        this.appId = nullToEmpty(appId);
    }

    public void setAppKey(String appKey) {
        this.appKey = nullToEmpty(appKey);
    }

    public void setPhone(String phone) {
        this.phone = nullToEmpty(phone);
    }

    public void setNonce(String nonce) {
        this.nonce = nullToEmpty(nonce);
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = nullToEmpty(timestamp);
    }

    public void setBrand(String sign) {
        // Writes to sign. The one-argument URLEncoder.encode uses the platform default charset and
        // turns spaces into "+", so "a b" is stored as "a+b".
        this.sign = URLEncoder.encode(nullToEmpty(sign));
    }

    public void setModel(String callbackUrl) {
        // Writes to callbackUrl, with the same encoding as setBrand. For example, "/" becomes
        // "%2F".
        this.callbackUrl = URLEncoder.encode(nullToEmpty(callbackUrl));
    }

    public void setOsVersion(String redirectUrl) {
        this.redirectUrl = URLEncoder.encode(nullToEmpty(redirectUrl));
    }

    public void setSessionId(String sessionId) {
        this.sessionId = nullToEmpty(sessionId);
    }

    public void setClientType(String clientType) {
        this.clientType = nullToEmpty(clientType);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = nullToEmpty(deviceId);
    }

    public void setIpAddress(String ipAddress) {
        // Writes to region, which ExtendedParams places after the key in buildSource.
        this.region = nullToEmpty(ipAddress);
    }

    public void setNetworkType(String networkType) {
        this.networkType = nullToEmpty(networkType);
    }

    @Override
    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = nullToEmpty(carrier);
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = nullToEmpty(userAgent);
    }

    public void setLocale(String locale) {
        this.locale = nullToEmpty(locale);
    }

    public void setChannel(String channel) {
        this.channel = nullToEmpty(channel);
    }

    public void setScene(String scene) {
        this.scene = nullToEmpty(scene);
    }

    public void setBizId(String bizId) {
        this.bizId = nullToEmpty(bizId);
    }

    public void setSessionTag(String sessionTag) {
        // Stored without nullToEmpty, so a null here reaches ExtendedParams.buildSource as the
        // text "null".
        this.sessionTag = sessionTag;
    }

    /**
     * 空字符串处理
     * @param message 原始字符串
     * @return 空字符串或原值
     */
    public final String nullToEmpty(String message) {
        // Returns the same instance when it is non-null. Being final, it cannot be changed by
        // subclasses.
        return message == null ? "" : message;
    }

    public void setExtraInfo(String extraInfo) {
        // Like setSessionTag, this keeps null, which toJson then omits and the string forms render
        // as "null".
        this.extraInfo = extraInfo;
    }
}
