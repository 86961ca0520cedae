package app.net.request;

import android.content.Context;

import java.io.IOException;

import app.net.HttpCall;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A request of the app's HTTP client: its URL and body, built once before the call; it also sits
 * in the client as an interceptor of its own call.
 */
public abstract class ApiRequest implements Interceptor {

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public HttpCall<?> call;
    public byte[] body;
    public boolean prepared;

    public abstract HttpUrl getUrl();

    /** @return the body to post, or null for a GET */
    public abstract byte[] buildBody() throws Exception;

    public String getTag() {
        return null;
    }

    public MediaType getMediaType() {
        return JSON;
    }

    public void setListener(HttpCall<?> call) {
        this.call = call;
    }

    public void cacheBody() throws Exception {
        if (body == null) {
            body = buildBody();
        }
    }

    public void attachBody(Request.Builder builder) {
        if (body != null) {
            builder.post(RequestBody.create(getMediaType(), body));
        }
    }

    public void reset() {
        prepared = false;
    }

    public void prepare(Context context, Request.Builder builder) {
        prepared = true;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
