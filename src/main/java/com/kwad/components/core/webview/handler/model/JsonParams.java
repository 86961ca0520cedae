package com.kwad.components.core.webview.handler.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;

@KsJson
public class JsonParams extends ResponseModel {
}
