package app.sdk.core.http;

import java.util.ArrayList;
import java.util.List;

import app.sdk.core.http.api.ResultCallback;
import client.account.base.net.api.Converter;
import client.account.base.net.api.Job2;
import client.account.base.net.api.Loader;
import client.account.base.net.api.RequestBuilderApi;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The settings a request job reads when it is executed.
 */
public abstract class RequestBuilder<T> implements RequestBuilderApi<T> {
    public final Job2 job;
    public String url;
    public T request;
    public ResultCallback callback;
    public Loader loader;
    public List<Converter<Request, Response>> converters = new ArrayList<>();
    public int timeout;

    public RequestBuilder(Job2 job) {
        this.job = job;
    }
}
