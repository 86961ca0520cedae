package com.kwad.sdk.core.webview.resource.model;

import com.kwad.sdk.core.response.base.ResponseModel;

/**
 * One file of a web page's offline package: where it lies, its type and the cache headers it is served with.
 * No converter in the tree reads it: it is read under its fields' names.
 */
public class ResourceEntry extends ResponseModel {
    public String host;
    public String filePath;
    public String mimeType;
    public int status = 200;
    public CacheInfo cacheInfo = new CacheInfo();

    @Override
    public void parseJson(org.json.JSONObject json) {
        super.parseJson(json);
        if (json != null && json.optJSONObject("cacheInfo") != null) {
            cacheInfo.parseJson(json.optJSONObject("cacheInfo"));
        }
    }

    /** The cache headers of the file. */
    public static class CacheInfo extends ResponseModel {
        public String etag;
        public String lastModified;
        public String cacheControl;
    }
}
