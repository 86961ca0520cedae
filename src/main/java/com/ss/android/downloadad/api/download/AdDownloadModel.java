package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;

import org.json.JSONObject;

/** The ad download library's own download model, built from a stored record. */
public class AdDownloadModel implements DownloadModel {
    private long adId;
    private long extraValue;
    private String logExtra;
    private String packageName;
    private JSONObject extra;
    private boolean isAd;
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private int modelType;
    private String mimeType;
    private String appName;
    private String appIcon;
    private DeepLink deepLink;
    private boolean patchApply;
    private DeepLink quickAppModel;
    private int funnelType;
    private String filePath;
    private boolean needWifi;
    private boolean enablePause = true;

    @Override
    public long getId() {
        return adId;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public boolean isAd() {
        return isAd;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getName() {
        return appName;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        return patchApply;
    }

    /** The quick app the ad opens; a record stores none. */
    @Override
    public DeepLink getQuickAppModel() {
        return quickAppModel;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean isNeedWifi() {
        return needWifi;
    }

    @Override
    public boolean enablePause() {
        return enablePause;
    }

    public void setId(long adId) {
        this.adId = adId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setExtraValue(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public static class Builder {
        private final AdDownloadModel built = new AdDownloadModel();

        public Builder setAdId(long adId) {
            built.adId = adId;
            return this;
        }

        public Builder setExtraValue(long extraValue) {
            built.extraValue = extraValue;
            return this;
        }

        public Builder setLogExtra(String logExtra) {
            built.logExtra = logExtra;
            return this;
        }

        public Builder setPackageName(String packageName) {
            built.packageName = packageName;
            return this;
        }

        public Builder setExtra(JSONObject extra) {
            built.extra = extra;
            return this;
        }

        public Builder setIsAd(boolean isAd) {
            built.isAd = isAd;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            built.versionCode = versionCode;
            return this;
        }

        public Builder setVersionName(String versionName) {
            built.versionName = versionName;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            built.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setModelType(int modelType) {
            built.modelType = modelType;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            built.mimeType = mimeType;
            return this;
        }

        public Builder setAppName(String appName) {
            built.appName = appName;
            return this;
        }

        public Builder setAppIcon(String appIcon) {
            built.appIcon = appIcon;
            return this;
        }

        public Builder setDeepLink(DeepLink deepLink) {
            built.deepLink = deepLink;
            return this;
        }

        public AdDownloadModel build() {
            return built;
        }
    }
}
