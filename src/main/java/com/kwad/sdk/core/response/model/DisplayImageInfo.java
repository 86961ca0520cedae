package com.kwad.sdk.core.response.model;

/**
 * The image that stands for an ad: its address, size and whether it is the cover.
 */
public class DisplayImageInfo {
    public final String url;
    public final int width;
    public final int height;
    public final boolean valid;
    public final boolean isCover;

    public DisplayImageInfo(String url, int width, int height, boolean valid, boolean isCover) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.valid = valid;
        this.isCover = isCover;
    }
}
