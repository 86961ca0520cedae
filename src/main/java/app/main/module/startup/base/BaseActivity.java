/*
 * Base activity that carries a full-screen flag from its launching intent into every activity it
 * starts, and while the flag is set lets its window show over the lock screen. onCreate reads the
 * flag from the intent extra, and startActivityForResult writes it back into outgoing intents, so
 * the flag passes down a chain of activities. Subclasses call applyStatusBarStyle and
 * setStatusBarColor to style the system bars.
 */
package app.main.module.startup.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.splash.progress.StringDecryptor;

public abstract class BaseActivity extends AppCompatActivity {
    public static final String EXTRA_FULLSCREEN =
            StringDecryptor.decrypt(
                    new byte[] {},
                    new byte[] {});
    /**
     * Set only in onCreate; it stays false when the extra is missing or reading it throws.
     */
    public boolean fullScreen = false;

    static {
        StringDecryptor.decrypt(
                new byte[] {},
                new byte[] {});
    }

    /**
     * On API 23+ the argument decides whether the light-status-bar bit, which gives dark status
     * icons, is added. On API 19 to 22 only 1024 is set, whatever the argument, and below 19
     * nothing changes.
     */
    public void applyStatusBarStyle(boolean dark) {
        View decorView = getWindow().getDecorView();
        int sdk = Build.VERSION.SDK_INT;
        // 9216 = LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN, 1280 = LAYOUT_FULLSCREEN | LAYOUT_STABLE
        if (sdk >= 23) {
            if (dark) {
                decorView.setSystemUiVisibility(9216);
            } else {
                decorView.setSystemUiVisibility(1280);
            }
        } else if (sdk >= 19) {
            decorView.setSystemUiVisibility(1024);
        }
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            this.fullScreen = getIntent().getBooleanExtra(EXTRA_FULLSCREEN, false);
        } catch (Throwable th) {

        }

        if (this.fullScreen) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= 28) {
                setShowWhenLocked(true);
            } else {
                // FLAG_SHOW_WHEN_LOCKED
                window.addFlags(524288);
            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Any exception from saving state is dropped, so the lifecycle goes on but outState may be
        // left partly filled.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void startActivityForResult(@NonNull Intent intent, int requestCode, @Nullable Bundle options) {
        // Activity.startActivity routes through this overload, so plain starts also pass the flag
        // on; a false flag leaves the intent untouched.
        if (this.fullScreen) {
            intent.putExtra(EXTRA_FULLSCREEN, true);
        }
        super.startActivityForResult(intent, requestCode, options);
    }
}
