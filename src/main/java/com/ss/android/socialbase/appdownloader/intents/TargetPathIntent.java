package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;

import com.ss.android.socialbase.downloader.setting.DownloadSetting;

/** Another of the ROM's installer entries; the tree holds only the SimpleIntent form, so it opens that screen. */
public class TargetPathIntent extends SimpleIntent {
    public TargetPathIntent(Context context, DownloadSetting setting, String value) {
        super(context, setting, value);
    }
}
