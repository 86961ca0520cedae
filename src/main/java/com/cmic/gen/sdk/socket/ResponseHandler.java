/*
 * Carries two values, token and nonce, from one response to the next and turns a response into the
 * follow-up BaseRequest. handleResponse records the status code, captures the token once and reads
 * the nonce header. It builds a request whose URL is the nonce and whose payload is a BasePayload.
 * buildFallbackRequest records the status and builds a request whose URL is the saved token, with
 * the response body in a SimplePayload, then clears the token. Within one exchange handleResponse
 * must run before buildFallbackRequest, or the fallback request gets a null URL.
 */
package com.cmic.gen.sdk.socket;

import android.text.TextUtils;

import com.cmic.gen.sdk.PreferenceStore;
import com.cmic.gen.sdk.error.HttpResponse2;
import com.cmic.gen.sdk.socket.payload.BasePayload;
import com.cmic.gen.sdk.payload.BaseReportData;
import com.cmic.gen.sdk.payload.SimplePayload;
import com.cmic.gen.sdk.request.BaseRequest;
import com.cmic.gen.sdk.util.CommonUtils;
import com.cmic.gen.sdk.util.DebugLog;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;
import java.util.Map;

public class ResponseHandler {

    /**
     * First value of a response header; it becomes the URL of the fallback request and is kept
     * until buildFallbackRequest clears it.
     */
    public String token;
    /**
     * Overwritten by each response that carries the header; a response without it leaves the
     * previous value in place.
     */
    public String nonce;

    /**
     * Both callers pass a fixed string as requestNonce, not the nonce field; only when it equals
     * one fixed value does the request get an extra header.
     */
    private BaseRequest buildRequest(String url, String appId, String requestNonce, BaseReportData data) {
        BaseRequest baseRequest = new BaseRequest(url, data, requestNonce, appId);
        if (requestNonce.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            baseRequest.putHeader(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return baseRequest;
    }

    public BaseRequest handleResponse(BaseRequest baseRequest, HttpResponse2 response, PreferenceStore settings) {
        Map<String, List<String>> headers = response.getHeaders();
        // While a token is held, later responses do not replace it.
        if (TextUtils.isEmpty(token)) {
            List<String> responseToken = headers.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (responseToken != null && responseToken.size() > 0) {
                token = responseToken.get(0);
            }
        }
        // Recorded before the nonce lookup, so the status is stored even when no nonce header is
        // present.
        CommonUtils.saveValueCumulative(settings, String.valueOf(response.getStatusCode()));
        List<String> nonceValues = headers.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Map lookup is case-sensitive, so the lowercased name catches header maps whose keys were
        // lowercased.
        if (nonceValues == null || nonceValues.isEmpty()) {
            nonceValues = headers.get(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toLowerCase());
        }
        if (nonceValues != null && nonceValues.size() > 0) {
            nonce = nonceValues.get(0);
            if (!TextUtils.isEmpty(nonce)) {
                // The stored value, or its default when absent, picks one of three values to save;
                // anything matching neither comparison saves the third.
                String network = settings.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                CommonUtils.saveValue(settings, StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(network) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(network) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        DebugLog.logDebug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), nonce);

        BasePayload payload = new BasePayload(baseRequest.getSpec().getIdentifier());
        // If no response has yet carried the nonce header, the nonce used as the URL is still
        // null.
        BaseRequest request = buildRequest(nonce, baseRequest.getAppId(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), payload);
        // Copying the network keeps the follow-up request on the same Network as the original.
        request.setNetwork(baseRequest.getNetwork());
        return request;
    }

    public String getToken() {
        return token;
    }

    public BaseRequest buildFallbackRequest(BaseRequest baseRequest, HttpResponse2 response, PreferenceStore settings) {
        // Same three-way choice as in handleResponse: a stored value matching neither comparison
        // saves the last option.
        String network = settings.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CommonUtils.saveValue(settings, StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(network) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(network) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) :
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        CommonUtils.saveValueCumulative(settings, String.valueOf(response.getStatusCode()));
        SimplePayload simplePayload = new SimplePayload(baseRequest.getSpec().getIdentifier(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), response.getBody());
        simplePayload.setExtra(settings.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        // A stored int of 3 selects one fixed suffix. Any other value lets a stored boolean,
        // defaulting to false, choose between two others.
        simplePayload.setSuffix(settings.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 3 ? settings.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        BaseRequest req = buildRequest(token, baseRequest.getAppId(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), simplePayload);
        req.setNetwork(baseRequest.getNetwork());
        // Cleared after use so the next handleResponse captures a fresh token.
        token = null;
        return req;
    }
}
