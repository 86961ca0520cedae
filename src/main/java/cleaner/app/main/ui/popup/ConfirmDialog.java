/*
 * A bottom-anchored confirmation dialog whose positive and negative buttons report to an optional
 * Listener2 and then close the dialog. The constructor picks one of two layouts from a feature
 * gate, turns off cancelling by outside touch, swallows the back key and stretches the window to
 * the display width. show and dismiss catch exceptions so that a failure there does not reach the
 * caller.
 */
package cleaner.app.main.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.core.shared.services.FeatureGate;

import trade.cleanup.matrices.deepcleaning.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * May stay null; onClick checks it before each callback, so the dialog still works without a
     * listener.
     */
    public Listener2 listener;

    public ConfirmDialog(Context context) {
        super(context, R.style.bottom_dialog);
        // 根据开关选择布局
        boolean v = FeatureGate.LOCATOR.getFeatureGate().isEnabled();
        // Both layouts must contain tv_negative and tv_positive, because the casts below call
        // setOnClickListener on the results without null checks.
        setContentView(v ? R.layout.dialog_confirm_alt : R.layout.dialog_confirm);
        setCanceledOnTouchOutside(false);

        // Returning true for KEYCODE_BACK consumes the key, so with outside touches also disabled,
        // the dialog closes through its buttons or through code.
        setOnKeyListener(ConfirmDialog::blockBackKey);

        ((TextView) findViewById(R.id.tv_negative)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_positive)).setOnClickListener(this);
        {
            //初始化布局
            Window window = getWindow();

            if (window != null) {
                setCanceledOnTouchOutside(false);
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams lp = window.getAttributes();
                Display display = window.getWindowManager().getDefaultDisplay();
                Point outSize = new Point();
                display.getSize(outSize);
                // Sets the window to the full display width in pixels; for example, on a display
                // 1080 pixels wide, lp.width becomes 1080.
                lp.width = outSize.x;
                window.setAttributes(lp);
            }
        }
    }

    public final void setListener(Listener2 listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Any Exception from super.show is printed rather than thrown to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Every Throwable from super.dismiss is dropped without logging.
        try {
            super.dismiss();
        } catch (Throwable ignored) {

        }
    }

    @Override
    public void onClick(View view) {
        // Boxing the id lets a null view be told apart; a null view matches neither button and
        // reaches the final dismiss.
        Integer id = view == null ? null : view.getId();
        int dismiss = R.id.tv_positive;
        // The listener runs before dismiss, so its callback fires while the dialog is still
        // showing.
        if (id != null && id == dismiss) {
            Listener2 positiveListener = this.listener;
            if (positiveListener != null) {
                positiveListener.onPositiveClick();
            }
            this.dismiss();
        } else {
            int cancel = R.id.tv_negative;
            if (id != null && id == cancel) {
                Listener2 cancelListener = this.listener;
                if (cancelListener != null) {
                    cancelListener.onNegativeClick();
                }

                this.dismiss();
            }
        }

        // Reached on every click, including clicks on views other than the two buttons.
        this.dismiss();
    }

    // 拦截返回键
    public static final boolean blockBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 按钮点击监听接口
     */
    public interface Listener2 {

        void onPositiveClick();

        void onNegativeClick();
    }
}
