/*
 * Response converter that gives a subclass the full body as text while leaving the response
 * readable for later consumers.
 */
package app.sdk.core.http;

import client.account.base.net.api.Converter;

import app.ui.splash.progress.StringDecryptor;

import java.nio.charset.Charset;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

public abstract class StringResponseHandler implements Converter<Request, Response> {

   @Override
    public Response transformResponse(Response response) throws Exception {
        // A null response, as execute sends when there is no network, reaches onBodyString as
        // null.
        if (response == null) {
            onBodyString(null);
            return null;
        }
        BufferedSource source = response.body().source();
        Buffer buffer = null;
        try {
            // Buffers the entire body, then reads a clone so the buffered bytes stay unconsumed.
            source.request(Long.MAX_VALUE);
            buffer = source.buffer();
            onBodyString(buffer.clone().readString(Charset.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))));
        } finally {
            if (buffer != null) {
                buffer.close();
            }
        }
        return response;
    }

    public abstract String onBodyString(String str) throws Exception;
}
