/*
 * Shows a dialog from the dialog_action layout with confirm and cancel views, and runs a caller's
 * callback on confirm. onCreate attaches the click listeners, which route to the two static
 * handlers. Both handlers dismiss the dialog, and confirm first invokes onConfirm if it is set.
 */
package video.cleanup.app.media.clean;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cleaner.core.common.feature.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import trade.cleanup.matrices.videocleaning.R;

public final class ActionDialog extends BaseDialog {
    public final Function0<Unit> onConfirm;

    /**
     * The two-argument inflate with a non-null root attaches the layout to the new FrameLayout and
     * returns that frame, so BaseDialog receives the frame with the layout inside it.
     */
    public ActionDialog(Context context, Function0<Unit> onConfirm) {
        // маска 24: четвёртый и пятый параметры берутся по умолчанию
        super(context, LayoutInflater.from(context).inflate(R.layout.dialog_action, new FrameLayout(context)),
                -1, 0, 0, 0.7f, 24, null);
        this.onConfirm = onConfirm;
    }

    public static final void onConfirmClick(ActionDialog ActionDialog, View view) {
        if (ActionDialog.onConfirm != null)
            ActionDialog.onConfirm.invoke();
        ActionDialog.dismiss();
    }

    public static final void onCancelClick(ActionDialog ActionDialog, View view) {
        ActionDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.confirm)).setOnClickListener(v -> onConfirmClick(ActionDialog.this, v));
        ((TextView) findViewById(R.id.cancel)).setOnClickListener(v -> onCancelClick(ActionDialog.this, v));
    }
}
