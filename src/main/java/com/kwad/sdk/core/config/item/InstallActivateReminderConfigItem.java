package com.kwad.sdk.core.config.item;

import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public class InstallActivateReminderConfigItem {

    /** Read and written by {@link com.kwad.sdk.core.json.parser.InstallActivateReminderConfigParser}. */
    public static class InstallActivateReminderConfig implements JsonModel {
        public int noticeTotalCount;
        public int perAppNoticeCount;
        public int noticeAppearTime;
        public int noticeContinueTime;

        @Override
        public void parseJson(JSONObject json) {
            new com.kwad.sdk.core.json.parser.InstallActivateReminderConfigParser().parseJson(this, json);
        }

        @Override
        public JSONObject toJson() {
            return new com.kwad.sdk.core.json.parser.InstallActivateReminderConfigParser().toJson(this, new JSONObject());
        }
    }
}
