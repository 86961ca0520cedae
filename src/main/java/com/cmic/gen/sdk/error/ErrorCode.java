/*
 * Pairs a numeric code with a message string; fromCode builds a new instance on each call and
 * picks the message by a switch over six listed codes, with a default branch for any other value.
 */
package com.cmic.gen.sdk.error;

import app.ui.splash.progress.StringDecryptor;

public class ErrorCode {

    public int code;
    public String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Each call allocates a fresh object, so callers can change the public fields without
     * affecting other results; an unlisted code still keeps its own number, and only its message
     * comes from the default branch.
     */
    public static ErrorCode fromCode(int code) {

        switch (code) {
            case 200025:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            case 200050:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            case 200039:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            case 102223:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            case 102508:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            case 102102:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            default:
                return new ErrorCode(code, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
