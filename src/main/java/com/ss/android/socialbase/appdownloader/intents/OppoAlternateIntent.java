package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

/** Another of the ROM's installer entries; the tree holds only the OppoIntent form, so it opens that screen. */
public class OppoAlternateIntent extends OppoIntent {
    public OppoAlternateIntent(Context context, DownloadSetting setting, String value) {
        super(context, setting, value);
    }
}
