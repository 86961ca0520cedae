/*
 * Mutable result record for one keyed operation: a numeric code, a message, a retry count,
 * finished and cancelled flags, and a map of extras. toString shows only the message and the code.
 */
package cn.jiguang.verifysdk.util;

import app.ui.splash.progress.StringDecryptor;

import java.util.HashMap;
import java.util.Map;

public class ResultHolder {
    public String key;
    public int retryCount;
    /**
     * Stays -1 until setCode is called, under either constructor.
     */
    public int code = -1;
    public String message;
    public boolean finished;
    public boolean cancelled;
    public Map<String, Object> extras;

    /**
     * Only extras is created; key and message stay null.
     */
    public ResultHolder() {
        this.extras = new HashMap<>();
    }

    public ResultHolder(String key) {
        this.key = key;
        this.retryCount = 0;
        this.finished = false;
        this.cancelled = false;
        this.extras = new HashMap<>();
    }

    public String getMessage() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void putExtra(String key, String value) {
        // The null check matters because extras is a public field that callers may set to null.
        Map<String, Object> extras = this.extras;
        if (extras != null) {
            extras.put(key, value);
        }
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message + '\'' +
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code +
                '}';
    }
}
