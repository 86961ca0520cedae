/*
 * Copies each key and value of the device identity map into a request builder as headers;
 * addHeader keeps any existing header of the same name instead of replacing it.
 */
package app.net;

import android.content.Context;

import java.util.Map;

import okhttp3.Request;

import app.context.DeviceIdentity;

public class HeaderInjector {
    public static void addHeaders(Context context, Request.Builder builder) {
        for (Map.Entry<String, String> entry : DeviceIdentity.createIdentityMap(context).entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
