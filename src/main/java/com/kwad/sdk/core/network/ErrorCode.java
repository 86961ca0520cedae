package com.kwad.sdk.core.network;

/**
 * Why an ad request gave no ad.
 */
public final class ErrorCode {
    public static final ErrorCode DATA_EMPTY = new ErrorCode(40003, "no ad");
    public static final ErrorCode PARSE_DATA_ERROR = new ErrorCode(40002, "ad data can't be read");

    public final int errorCode;
    public final String msg;

    private ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
