package com.ss.android.downloadlib.addownload.cache;

/** How opening an app, a deep link or a market page went: its type and, on failure, a code or message. */
public class DownloadResult {
    private final int type;
    private int code;
    private String message;

    public DownloadResult(int type) {
        this.type = type;
    }

    public DownloadResult(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public DownloadResult(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
