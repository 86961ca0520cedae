package com.kwad.components.core.request;

import com.kwad.components.core.request.model.RequestModel;
import com.kwad.sdk.core.network.BaseRequest;

/**
 * A request for ads, made from what the request asks for.
 */
public abstract class AdBaseRequest extends BaseRequest {
    public final RequestModel mRequestModel;

    public AdBaseRequest(RequestModel model) {
        this.mRequestModel = model;
    }
}
