/*
 * Stand-in for the JS-bridge library's plug-in result (com.chaos.library), which is not served: the status and
 * message a native handler hands back to the page through its CallbackContext.
 */
package com.chaos.library;

public class PluginResult {
    public enum Status { OK, ERROR }

    public final Status status;
    public final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
