package com.ss.android.socialbase.appdownloader.intents;

import android.content.Intent;

/** Builds the intent that opens a ROM's installer or settings screen. */
public interface IntentSource {
    Intent createIntent();
}
