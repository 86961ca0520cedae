/*
 * Carries a show-when-locked flag from the launching intent to the activities it starts, and times
 * page visits for event reporting. onCreate reads the flag from an intent extra and, when it is
 * set, lets the window appear over the lock screen. startActivityForResult copies the flag into
 * the outgoing intent so the next screen inherits it. startTiming and stopTiming share startTime:
 * a start stamps the clock and logs an event, and a stop reports the elapsed milliseconds once and
 * then clears the stamp. It also offers status bar helpers and logs lifecycle steps when LogConfig
 * enables it.
 */
package app.core.common.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import sdk.helper.common.util.EventReporter;
import config.logging.LogConfig;
import app.ui.splash.progress.StringDecryptor;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Read from the launching intent in onCreate and passed on by startActivityForResult.
     */
    public boolean showWhenLocked = false;

    /**
     * Wall-clock milliseconds of the last accepted startTiming call; zero means no timing is
     * pending, which stopTiming checks.
     */
    public long startTime;

    /**
     * Intent extra key under which the show-when-locked flag is read and forwarded.
     */
    public static final String SHOW_WHEN_LOCKED_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    /**
     * Reports only when a start is pending: startTime 1000 and now 3500 logs 2500. A difference
     * that is not positive, as after a clock change, is not logged, but startTime still resets to
     * zero, so a second stop reports nothing.
     */
    public void stopTiming(String event, String pageId) {
        if (this.startTime > 0) {
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            if (currentTimeMillis > 0) {
                EventReporter.logTwoStringsAndLong(event, pageId, currentTimeMillis);
            }
            this.startTime = 0;
        }
    }

    /**
     * An empty or null pageId leaves both the clock and the event log untouched, so an earlier
     * pending start keeps its stamp.
     */
    public void startTiming(String type, String event, String pageId, String key) {
        if (!TextUtils.isEmpty(pageId)) {
            this.startTime = System.currentTimeMillis();
            EventReporter.logFourStrings(type, event, pageId, key);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as false, so lock-screen display happens only when the launcher
        // asks for it.
        this.showWhenLocked = getIntent().getBooleanExtra(SHOW_WHEN_LOCKED_EXTRA, false);
        if (this.showWhenLocked) {
            Window window = getWindow();
            // setShowWhenLocked exists from API 28; older versions get the same effect from the
            // window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                setShowWhenLocked(true);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();

        if (LogConfig.enabled) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any exception from the framework's state saving is caught and dropped, so the activity
        // keeps running with whatever state was written.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (LogConfig.enabled) {
            Log.d(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if (LogConfig.enabled) {
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this);
        }

    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        if (this.showWhenLocked) {
            intent.putExtra(SHOW_WHEN_LOCKED_EXTRA, true);
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Below API 23 the light status bar flag does not exist, so nothing changes. Both branches
     * replace the whole system UI visibility and keep layout-fullscreen, so content draws under
     * the status bar; light mode adds dark status bar icons, the other branch adds layout-stable.
     */
    public void setLightStatusBar(boolean lightMode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        View decorView = getWindow().getDecorView();
        if (lightMode) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
