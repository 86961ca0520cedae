/*
 * Creates a new OkHttpRequest on every call and returns it as a raw Job2.
 */
package app.sdk.core.http;

import android.content.Context;

import client.account.base.net.api.Job2;

public class HttpRequestFactory {

    public static <T> Job2 create(Context context) {
        return new OkHttpRequest(context);
    }
}
