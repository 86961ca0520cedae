/*
 * Stand-in for the in-app-purchase plug-in's result (com.chaos.plugin.iap), which is not served: success with the
 * data handed back to the page, or failure with its reason.
 */
package com.chaos.plugin.iap.model;

public class IAPResult {
    public final boolean success;
    public final Object data;
    public final String message;

    private IAPResult(boolean success, Object data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static IAPResult success(Object data) {
        return new IAPResult(true, data, null);
    }

    public static IAPResult fail(String message) {
        return new IAPResult(false, null, message);
    }
}
