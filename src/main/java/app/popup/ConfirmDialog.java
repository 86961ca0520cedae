/*
 * Builds a themed confirmation dialog whose title, message, note and two buttons are filled from
 * constructor strings, and forwards user actions to a single Callback. The constructor inflates
 * the layout, binds the views and registers the dialog as its own click, cancel and dismiss
 * listener, then applies each text. Each setter hides its view when the text is null or empty and
 * shows it otherwise, so empty constructor arguments remove parts of the layout. Button clicks map
 * to onPrimaryAction or onSecondaryAction, and both cancel and dismiss report onDismissed.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.model.ItemActions;

import com.ralrobex.av.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener,
        DialogInterface.OnDismissListener, DialogInterface.OnCancelListener {
    public TextView titleView;
    public TextView messageView;
    public TextView noteView;
    public TextView positiveButton;
    public TextView negativeButton;

    /**
     * Any of the five strings may be null or empty; the matching view is then hidden rather than
     * shown blank. The order matters: bindViews must follow setContentView, and the setters must
     * follow bindViews, or the view fields are still null.
     */
    public ConfirmDialog(Context context, String titleText,
                         String messageText, String noteText,
                         String positiveText, String negativeText) {
        super(context, R.style.dialogTheme);

        setContentView(R.layout.confirm_dialog);
        bindViews();
        setTitleText(titleText);
        setMessage(messageText);
        setNote(noteText);
        setPositiveText(positiveText);
        setNegativeText(negativeText);
    }

    /**
     * The null guard makes the setter a no-op only if the views were never bound; a view hidden by
     * an earlier empty call becomes visible again when it is given non-empty text.
     */
    public void setTitleText(CharSequence text) {
        if (titleView == null) return;
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(text);
        }
    }

    public void setMessage(CharSequence text) {
        if (messageView == null) return;
        if (TextUtils.isEmpty(text)) {
            messageView.setVisibility(View.GONE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(text);
        }
    }

    public void setNote(CharSequence text) {
        if (noteView == null) return;
        if (TextUtils.isEmpty(text)) {
            noteView.setVisibility(View.GONE);
        } else {
            noteView.setVisibility(View.VISIBLE);
            noteView.setText(text);
        }
    }

    public void setPositiveText(CharSequence text) {
        if (positiveButton == null) return;
        if (TextUtils.isEmpty(text)) {
            positiveButton.setVisibility(View.GONE);
        } else {
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setText(text);
        }
    }

    public void setNegativeText(CharSequence text) {
        if (negativeButton == null) return;
        if (TextUtils.isEmpty(text)) {
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setText(text);
        }
        if (negativeButton != null && !TextUtils.isEmpty(text)) {
            negativeButton.setText(text);
        }
    }

    /**
     * Cancel and dismiss both lead to onDismissed, so the callback cannot tell whether the user
     * backed out or the dialog was closed by code.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismissed();
        }
    }

    /**
     * Clicks only notify the callback; the dialog stays open, so the callback decides whether to
     * dismiss it.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.positiveButton) {
            if (this.callback != null) {
                this.callback.onPrimaryAction();
            }
        } else if (id == R.id.negativeButton) {
            if (this.callback != null) {
                this.callback.onSecondaryAction();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (callback != null) {
            callback.onDismissed();
        }
    }

    /**
     * Registering this dialog as the dismiss and cancel listener takes the single listener slot
     * Dialog keeps for each, so a later setOnDismissListener or setOnCancelListener call from
     * outside replaces it and onDismissed stops firing.
     */
    public final void bindViews() {
        titleView = findViewById(R.id.titleView);
        messageView = findViewById(R.id.messageView);
        noteView = findViewById(R.id.noteView);
        positiveButton = findViewById(R.id.positiveButton);
        negativeButton = findViewById(R.id.negativeButton);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);
    }

    /**
     * Null until assigned after construction; every use is null-checked, so events before
     * assignment are dropped.
     */
    public Callback callback;

    // Nested types
    public interface Callback extends ItemActions {
        void onDismissed();
    }
}
