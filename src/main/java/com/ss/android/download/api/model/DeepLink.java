package com.ss.android.download.api.model;

/** Where an ad's app opens once installed, and its web page. */
public class DeepLink {
    private final String openUrl;
    private final String webUrl;
    private final String backUrl;
    private long id;
    private String packageName;

    public DeepLink(String openUrl, String webUrl, String backUrl) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
        this.backUrl = backUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
