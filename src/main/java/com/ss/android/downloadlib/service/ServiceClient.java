package com.ss.android.downloadlib.service;

import android.content.Context;

import com.ss.android.downloadlib.core.service.ServiceRequest;

/**
 * The client of a ROM market's service the market jump sends its link to. The service belongs to
 * the ROM's market app, which this app's devices and hosts lack: binding finds none, and a request
 * without a bound service fails.
 */
public class ServiceClient {
    private static final ServiceClient INSTANCE = new ServiceClient();
    private boolean bound;

    public interface ResultCallback {
        void onResult(boolean success);
    }

    public static ServiceClient getInstance() {
        return INSTANCE;
    }

    public void bind(Context context, boolean autoCreate) {
        bound = false;
    }

    public void sendRequest(ServiceRequest request, ResultCallback callback) {
        if (!bound) {
            throw new IllegalStateException("market service not bound: " + request.url);
        }
    }

    public void unbind() {
        bound = false;
    }
}
