/*
 * A timed notice dialog that appears at the top of the activity window, showing a title, a message
 * and an icon over the inflated dialog_top_notice content. The content view is inflated in the
 * constructor. onCreate installs and styles it and then calls bindViews to fill the texts and wire
 * up the close icon and the content tap. Listener2 hears onShow after show, onClick when the
 * content is tapped, and onDismiss from onStop, along with whether a tap set confirmed. dismiss
 * acts only while the activity is alive and the dialog is showing.
 */
package app.feature.cleanup.main.expiry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import java.util.Objects;

import trade.cleanup.matrices.main.R;

import static app.ui.splash.progress.StringDecryptor.decrypt;

public final class ConfirmDialog extends Dialog {

    public final Activity activity;
    public final String title;
    public final String message;
    public final int iconRes;

    public View contentView;
    public ConfirmDialog.Listener2 listener;
    /**
     * Set to true by a tap on the content view and never reset, so onDismiss reports whether any
     * tap happened during this instance's life.
     */
    public boolean confirmed;

    static {
        decrypt(new byte[]{}, new byte[]{});
    }

    public ConfirmDialog(Activity activity, String title, String message) {
        this(activity, title, message, R.drawable.ic_notice);
    }

    public ConfirmDialog(Activity activity, String title, String message, @DrawableRes int iconRes) {
        super(activity, R.style.TopDialog);
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.iconRes = iconRes;
        // Inflated here rather than in onCreate, so it exists before bindViews attaches the
        // confirm click to it; onCreate requires it to be non-null.
        this.contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_top_notice, null);
    }

    /**
     * An empty override, so the back key does nothing, on top of setCancelable(false) in onCreate.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void dismiss() {
        // Dismissing over a finishing or destroyed activity is skipped, which covers the delayed
        // dismissal that showTimed posts.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (isShowing()) {
                super.dismiss();
            }
        }
    }

    /** Shows the dialog and dismisses it again after three seconds. */
    public final void showTimed() {
        if (!isShowing()) {
            show();
            // The main-looper Handler holds this dialog until the 3000 ms delay ends.
            // dismissIfShowing then checks isShowing again, so if the dialog was closed earlier,
            // the delayed call does nothing.
            new Handler(Looper.getMainLooper()).postDelayed(() -> dismissIfShowing(this), 3000);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    public static final void dismissIfShowing(ConfirmDialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void bindViews() {
        TextView titleView = findViewById(R.id.tv_title);
        TextView messageView = findViewById(R.id.tv_message);

        // title and message must be non-null because length() is called on them; an empty string
        // leaves the layout's own text in place.
        if (title.length() > 0 && titleView != null) {
            titleView.setText(title);
        }

        if (message.length() > 0 && messageView != null) {
            messageView.setText(message);
        }

        ImageView closeBtn = findViewById(R.id.iv_close);
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> onCancelClick(this, v));
        }

        ImageView iconView = findViewById(R.id.iv_icon);
        if (iconView != null) {
            iconView.setImageDrawable(getContext().getDrawable(iconRes));
        }

        // The whole content view is the confirm target, so any tap on it that no child consumes
        // counts as confirmation.
        View confirmButton = this.contentView;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(v -> onConfirmClick(this, v));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireNonNull fails at once if contentView was cleared, since the field is public and
        // can be changed.
        setContentView(Objects.requireNonNull(this.contentView));

        Window window = getWindow();
        if (window != null) {
            window.setGravity(48);
        }

        Window window2 = getWindow();
        WindowManager.LayoutParams lp = window2 != null ? window2.getAttributes() : null;
        if (lp != null) {
            lp.width = -1;
        }

        if (lp != null) {
            lp.height = -2;
        }

        if (lp != null) {
            // Assigning flags this way replaces the flags the attributes held instead of adding to
            // them.
            lp.flags = 8;
        }

        Window window3 = getWindow();
        if (window3 != null) {
            window3.setAttributes(lp);
        }

        Window window4 = getWindow();
        if (window4 != null) {
            window4.setWindowAnimations(R.style.TopDialogAnimation);
        }

        setCanceledOnTouchOutside(false);

        // Must run after setContentView, because the findViewById lookups in bindViews search the
        // installed content.
        bindViews();

        setCancelable(false);
    }

    @Override
    public void onStop() {
        // A Dialog gets onStop when it is dismissed, so this is where the listener learns the
        // outcome.
        super.onStop();
        ConfirmDialog.Listener2 cb = this.listener;
        if (cb != null) {
            cb.onDismiss(this.confirmed);
        }
    }

    @Override
    public void show() {
        super.show();
        ConfirmDialog.Listener2 cb = this.listener;
        if (cb != null) {
            cb.onShow();
        }
    }

    public static final void onConfirmClick(ConfirmDialog this_, View v) {
        ConfirmDialog.Listener2 cb = this_.listener;
        if (cb != null) {
            cb.onClick();
        }
        // confirmed is set after the callback, so code that reads it during onClick still sees the
        // old value; a tap does not close the dialog.
        this_.confirmed = true;
    }

    public static final void onCancelClick(ConfirmDialog this_, View v) {
        this_.dismiss();
    }

    public interface Listener2 {
        void onClick();

        void onShow();

        void onDismiss(boolean confirmed);
    }
}
