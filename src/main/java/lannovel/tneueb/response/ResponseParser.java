package lannovel.tneueb.response;

import java.io.IOException;

import app.net.Result;
import app.net.request.ApiRequest;
import okhttp3.Response;

/**
 * Turns the response of a request into its result.
 */
public abstract class ResponseParser<T> {

    public ApiRequest config;

    public void setConfig(ApiRequest request) {
        this.config = request;
    }

    public abstract Result<T> parse(Response response) throws IOException;
}
