/*
 * Builds a request for the ad list URL carrying a string and a list of strings; buildBaseBody and
 * buildBaseHeader are overridden without calling super, so the body holds only fixed fields and
 * API version data, and no common headers are added.
 */
package com.kwad.components.ad.request;

import com.kwad.sdk.core.network.BaseRequest;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;

import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import org.json.JSONArray;

public final class AdListRequest extends BaseRequest {

  public AdListRequest(String str, List<String> list) {
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), str);
    // The list becomes a JSON array of its strings, kept in list order.
    JSONArray jsonArray = new JSONArray(list);
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonArray);
  }

  @Override // com.kwad.sdk.core.network.BaseRequest
  public final void buildBaseBody() {
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 3034400);
    // Both version values are fetched from ContextService through ServiceProvider each time the
    // body is built.
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ServiceProvider.get(ContextService.class).getApiVersion());
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ServiceProvider.get(ContextService.class).getApiVersionCode());
    putBody(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
  }

  // 不添加公共请求头
  @Override // com.kwad.sdk.core.network.BaseRequest
  public final void buildBaseHeader() {
  }

  @Override // com.kwad.sdk.core.network.BaseRequest
  public final String getUrl() {
    return ApiUrls.getAdListUrl();
  }
}
