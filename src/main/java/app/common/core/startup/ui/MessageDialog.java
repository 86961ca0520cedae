/*
 * A dialog that shows a formatted message, which is extended when a permission check fails. The
 * window is centered and sized to the screen width minus a margin. Callers must assign activity
 * and messageView themselves, since the constructor sets neither, before calling updateMessage or
 * show.
 */
package app.common.core.startup.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import talroto.tuebr.uebuebhtuebs.startup.tracking.ActivityChecker;
import app.ui.splash.progress.StringDecryptor;

import app.platform.system.device.PermissionManager;

import trade.cleanup.matrices.viruscleaning.R;

public class MessageDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public TextView messageView;

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public void setCallback(ActionCallback callback) {
    }

    public MessageDialog(Context context, boolean handleBack) {
        super(context, R.style.MessageDialogStyle);
        // handleBack decides whether back presses and outside touches can cancel the dialog.
        setCancelable(handleBack);
        configureWindow(context);
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: density 2.625 times 86 dp is
        // 225.75, plus 0.5 is 226.25, which gives 226.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    @Override
    public void dismiss() {
        // Any Throwable from the platform dismiss is swallowed, so this method does not throw to
        // its caller.
        try {
            super.dismiss();
        } catch (Throwable th) {
        }
    }

    public void updateMessage() {
        String base = this.activity.getString(R.string.message_dialog_base);
        // When the permission check fails, the two extra strings are appended to the base text
        // before it is wrapped in the format string.
        if (!PermissionManager.hasPermissions(this.activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            base = (base + this.activity.getString(R.string.message_dialog_extra_start)) + this.activity.getString(R.string.message_dialog_extra_end);
        }
        this.messageView.setText(this.activity.getString(R.string.message_dialog_format, base));
    }

    @Override
    public void show() {
        // The dialog is shown only when ActivityChecker reports the activity as alive; otherwise
        // the call does nothing.
        if (ActivityChecker.isActivityAlive(this.activity)) {
            super.show();
        }
    }

    public final void configureWindow(Context context) {
        Window win = getWindow();
        final WindowManager.LayoutParams lp = win.getAttributes();
        // 17 is Gravity.CENTER.
        lp.gravity = 17;
        // On a 1080 px wide screen at density 2.0, this gives 1080 - 172 = 908 px, which leaves 43
        // dp on each side of the centered window.
        lp.width = (context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 86.0f)) - 0;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
    }
}
