package com.ss.android.downloadlib.core.service;

/** A request to the ROM market's service: what to open (url), how (type, mode). */
public class ServiceRequest {
    public int type;
    public int mode;
    public String url;
}
