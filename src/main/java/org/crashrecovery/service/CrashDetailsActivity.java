package org.crashrecovery.service;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.ui.splash.progress.StringDecryptor;

/**
 * Stand-in: the crash SDK's page that shows a crash report's log; it shows the text of the file whose
 * path the crash dialog hands it.
 */
public class CrashDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        TextView text = new TextView(this);
        try {
            text.setText(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            text.setText(String.valueOf(path));
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
