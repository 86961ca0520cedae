package com.kwad.sdk.core.webview.resource.util.result;

/**
 * Why a resource was not served from the offline package.
 */
public class LoadResult {
    public String msg;
}
