package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadEventConfig;

/** The ad download library's own event config, built from a stored record. */
public class AdDownloadEventConfig implements DownloadEventConfig {
    private String clickButtonTag;
    private String refer;
    private boolean enableV3Event;
    private String clickItemTag;
    private String clickLabel;
    private boolean enableClickEvent;
    private int downloadScene;
    private boolean enableNoChargeClickEvent;
    private String clickStartLabel;
    private String clickPauseLabel;
    private String clickContinueLabel;
    private String clickInstallLabel;
    private String clickOpenLabel;
    private String storageDenyLabel;

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public void setRefer(String refer) {
        this.refer = refer;
    }

    @Override
    public boolean isEnableV3Event() {
        return enableV3Event;
    }

    @Override
    public String getClickItemTag() {
        return clickItemTag;
    }

    @Override
    public String getClickLabel() {
        return clickLabel;
    }

    @Override
    public boolean isEnableClickEvent() {
        return enableClickEvent;
    }

    @Override
    public int getDownloadScene() {
        return downloadScene;
    }

    @Override
    public void setDownloadScene(int downloadScene) {
        this.downloadScene = downloadScene;
    }

    public static class Builder {
        private final AdDownloadEventConfig built = new AdDownloadEventConfig();

        public Builder setClickButtonTag(String clickButtonTag) {
            built.clickButtonTag = clickButtonTag;
            return this;
        }

        public Builder setRefer(String refer) {
            built.refer = refer;
            return this;
        }

        public Builder setIsEnableV3Event(boolean enableV3Event) {
            built.enableV3Event = enableV3Event;
            return this;
        }

        public Builder setClickItemTag(String clickItemTag) {
            built.clickItemTag = clickItemTag;
            return this;
        }

        public Builder setIsEnableClickEvent(boolean enableClickEvent) {
            built.enableClickEvent = enableClickEvent;
            return this;
        }

        public Builder setIsEnableNoChargeClickEvent(boolean enableNoChargeClickEvent) {
            built.enableNoChargeClickEvent = enableNoChargeClickEvent;
            return this;
        }

        public Builder setClickStartLabel(String label) {
            built.clickStartLabel = label;
            return this;
        }

        public Builder setClickPauseLabel(String label) {
            built.clickPauseLabel = label;
            return this;
        }

        public Builder setClickContinueLabel(String label) {
            built.clickContinueLabel = label;
            return this;
        }

        public Builder setClickInstallLabel(String label) {
            built.clickInstallLabel = label;
            return this;
        }

        public Builder setClickOpenLabel(String label) {
            built.clickOpenLabel = label;
            return this;
        }

        public Builder setStorageDenyLabel(String label) {
            built.storageDenyLabel = label;
            return this;
        }

        public Builder setDownloadScene(int downloadScene) {
            built.downloadScene = downloadScene;
            return this;
        }

        public AdDownloadEventConfig build() {
            return built;
        }
    }
}
