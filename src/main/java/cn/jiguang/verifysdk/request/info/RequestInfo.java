/*
 * Holds the outcome of one verification request: request id, phone number, carrier, detail, error
 * code, status and timestamp, set and read through plain accessors. detail has no getter or setter
 * and appears only in toString.
 */
package cn.jiguang.verifysdk.request.info;

import app.ui.splash.progress.StringDecryptor;

public class RequestInfo {
    public String requestId;
    public String phoneNumber;
    public String detail;
    public String carrier;
    /**
     * errorCode, status and timestamp stay 0 until their setters are called.
     */
    public int errorCode;
    public int status;
    public long timestamp;

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getStatus() {
        return this.status;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getCarrier() {
        return this.carrier;
    }

    /**
     * Joins each field after a label. String fields get a trailing apostrophe, and the result ends
     * with '}'. Null strings print as "null", and unset numbers print as 0.
     */
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.requestId + '\'' + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.phoneNumber + '\'' + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.detail + '\'' + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.carrier + '\'' + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.errorCode + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.status + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timestamp + '}';
    }
}
