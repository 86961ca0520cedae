/*
 * Builds a request for the ad info URL whose body carries a timestamp.
 */
package com.kwad.components.ad.request;

import com.kwad.components.core.request.AdBaseRequest;
import com.kwad.sdk.ApiUrls;

import app.ui.splash.progress.StringDecryptor;

public final class AdInfoRequest extends AdBaseRequest {
  public AdInfoRequest(com.kwad.components.core.request.model.RequestModel model) {
    super(model);
    // The time is taken when the request is constructed, in epoch milliseconds.
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
  }

  @Override
  public final String getUrl() {
    return ApiUrls.getAdInfoUrl();
  }
}
