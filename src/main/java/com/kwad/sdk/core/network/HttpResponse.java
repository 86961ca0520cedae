package com.kwad.sdk.core.network;

/**
 * The result of an HTTP request: its status (or error) code, the server's status and the body.
 */
public class HttpResponse {
    public int code;
    public int resultCode;
    public String body;
    public Exception exception;
}
