package cn.jiguang.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The answer to an {@link HttpRequest}: the HTTP code, the body and headers; the status code is 0 when
 * the exchange took place and -1 when it failed (the response code then holds the error).
 */
public class HttpResponse {
    private final String url;
    private int responseCode;
    private int statusCode;
    private String responseBody;
    private final Map<String, Object> responseHeaders = new HashMap<>();
    private int type;
    private long expiredTime;
    private boolean inCache;

    public HttpResponse(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public Map<String, Object> getResponseHeaders() {
        return responseHeaders;
    }

    public int getType() {
        return type;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public boolean isInCache() {
        return inCache;
    }
}
