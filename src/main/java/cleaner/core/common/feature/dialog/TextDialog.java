/*
 * Shows a title, a message and cancel and confirm buttons in a fixed layout that back press and
 * outside touches can't close. The texts are kept in fields and written into their views on every
 * show, after the base class has shown the window; a null or empty text leaves the layout's
 * default in place. The buttons are wired once, in onCreate. Cancel dismisses the dialog, while
 * confirm only runs confirmCallback and leaves closing to that callback or other code.
 */
package cleaner.core.common.feature.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.base.R;

public final class TextDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    public String title;
    public String message;
    public String cancelText;
    public String confirmText;
    public final Function0<Unit> confirmCallback;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }

    @Override
    public void show() {
        // A second show while the dialog is visible is ignored, rather than letting
        // BaseDialog.show close and reopen it.
        if (isShowing()){
            return;
        }
        // The text fields are public and mutable, so changing them and calling show again after a
        // dismiss refreshes what is displayed.
        super.show();
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.tv_content)).setText(message);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            ((TextView) findViewById(R.id.tv_cancel)).setText(cancelText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            ((TextView) findViewById(R.id.tv_confirm)).setText(confirmText);
        }
    }

    public final void initButtons() {
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel closes the dialog without running confirmCallback.
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss, and with a null callback the button does nothing.
                if (confirmCallback != null) {
                    confirmCallback.invoke();
                }
            }
        });
    }

    public TextDialog(Context context, String title, String message, String cancelText, String confirmText, Function0<Unit> confirmCallback) {
        // Uses BaseDialog's short constructor, so the default theme and a 0.7 dim apply, at full
        // width and wrap-content height.
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_text, new FrameLayout(context)),
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.title = title;
        this.message = message;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmCallback = confirmCallback;
    }

    public /* synthetic */ TextDialog(Context context, String title, String message, String cancelText, String confirmText, Function0 confirmCallback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 2, 4, 8, 16 and 32 each null one of title, message, cancelText, confirmText and
        // confirmCallback, in that order.
        this(context, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : message, (mask & 8) != 0 ? null : cancelText, (mask & 16) != 0 ? null : confirmText, (mask & 32) != 0 ? null : confirmCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These override the outside-touch cancelling set in BaseDialog.init, leaving the cancel
        // button or a dismiss call as the ways out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        initButtons();
    }
}
