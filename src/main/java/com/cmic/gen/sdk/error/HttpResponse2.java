package com.cmic.gen.sdk.error;

import java.util.List;
import java.util.Map;

/**
 * An HTTP answer: its status, headers and body.
 */
public class HttpResponse2 {
    private final int statusCode;
    private final Map<String, List<String>> headers;
    private final String body;

    public HttpResponse2(int statusCode, Map<String, List<String>> headers, String body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }

    /** A redirect answer: the request goes on at the address it names. */
    public boolean needsFollowUp() {
        return statusCode == 301 || statusCode == 302 || statusCode == 303 || statusCode == 307 || statusCode == 308;
    }
}
