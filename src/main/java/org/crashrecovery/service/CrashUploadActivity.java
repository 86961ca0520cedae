package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in: the screen that asks to upload a crash report. Its dialog (app.crash.ui) and the
 * upload (crash upload server) are not in the build; the report stays where the reporter wrote it.
 */
public class CrashUploadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
