package com.kwad.sdk.webpackage.model;

/**
 * A web page's offline package: its id and the key its files are cached under.
 */
public class PackageInfoModel {
    public String packageId;
    public String cacheKey;
}
