package com.ss.android.download.api.config;

/** Lets the ad SDK stop the library's delayed install events. */
public interface EventInterceptor {
    boolean shouldIntercept();
}
