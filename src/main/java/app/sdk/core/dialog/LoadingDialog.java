/*
 * Displays a blocking dialog over an activity. onCreate inflates the layout, centers the window
 * and shrinks it to its content. Neither Back nor a touch outside closes it, so only an explicit
 * dismiss from code removes it.
 */
package app.sdk.core.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.brilaria.lazyprofit.R;

import common.ui.widget.dialog.base.BaseDialog;

import app.ui.splash.progress.StringDecryptor;

/**
 * Non-cancelable dialog, centered and sized to wrap its content.
 */
public final class LoadingDialog extends BaseDialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        StringDecryptor.decrypt(new byte[0], new byte[0]);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutToolbar);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        // getWindow can return null, so each use is checked on its own, and the size changes are
        // skipped when no window exists.
        Window window2 = getWindow();
        WindowManager.LayoutParams layoutParams = window2 != null ? window2.getAttributes() : null;
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
        // The width and height set above take effect only once the changed attributes are passed
        // back through setAttributes.
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(layoutParams);
        }
        // With cancelable false and the no-op onBackPressed, the dialog stays up until code
        // dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
