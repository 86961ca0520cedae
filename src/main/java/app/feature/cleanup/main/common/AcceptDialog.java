/*
 * A bottom-anchored confirmation dialog with accept and cancel text buttons, stretched in the
 * constructor to the full display width. Outside touches don't cancel it, and the key listener
 * isBackKey decides which keys it swallows. Both buttons go through onClick: accept calls the
 * optional Callback2 given to setCallback, and every click ends in dismiss. show and dismiss wrap
 * the framework calls, so an exception from them is caught rather than passed on.
 */
package app.feature.cleanup.main.common;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import trade.cleanup.matrices.main.R;

public final class AcceptDialog extends Dialog implements View.OnClickListener {
    /**
     * Optional, and when it is null accept just closes the dialog. It is public, so it can be set
     * directly as well as through setCallback.
     */
    @Nullable
    public Callback2 listener;

    public AcceptDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);

        setContentView(R.layout.dialog_accept);
        setCanceledOnTouchOutside(false);

        // A key listener that returns true marks the event as handled, so the result of isBackKey
        // decides which keys never reach the dialog's default handling.
        setOnKeyListener(AcceptDialog::isBackKey);

        ((TextView)findViewById(R.id.tv_accept)).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_cancel)).setOnClickListener(this);

        Window window = getWindow();
        if (window != null) {
            setCanceledOnTouchOutside(false);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();

            Display display = window.getWindowManager().getDefaultDisplay();
            Point  size = new Point();
            // getSize fills the point with the display size in pixels, and its x value becomes the
            // window width so the sheet spans the screen horizontally.
            display.getSize(size);

            params.width = size.x;
            window.setAttributes(params);
        }
    }


    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    /** Consumes the back key so the dialog cannot be closed with it. */
    public static final boolean isBackKey(@Nullable DialogInterface dialog, int keyCode, @Nullable KeyEvent event) {
        return keyCode == 4;
    }

    @Override
    public void onClick(@Nullable View v) {
        // A null view gives a null id, which matches neither button and falls through to the final
        // dismiss.
        Integer clickedId = v == null ? null : v.getId();
        int targetId = R.id.tv_cancel;
        if (clickedId != null && clickedId == targetId) {
            this.dismiss();
        } else {
            targetId = R.id.tv_accept;
            if (clickedId != null && clickedId == targetId) {
                Callback2 cb = this.listener;
                if (cb != null) {
                    cb.onAccept();
                }

                this.dismiss();
            }
        }

        // Reached on every path, including clicks on views other than the two buttons, so each
        // click closes the dialog.
        this.dismiss();
    }

    public final void setCallback(@NonNull Callback2 cb) {
        this.listener = cb;
    }

    public interface Callback2 {
        void onAccept();
    }
}
