package com.kwad.sdk.core.webview;

import android.webkit.WebView;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * The web view whose page the JS bridge handlers answer, and the ad it shows.
 */
public class JsBridgeContext {
    public WebView mWebView;
    public AdTemplate mAdTemplate;
}
